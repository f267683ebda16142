/*
 * Declares an empty class with no fields, methods or listener interface.
 */
package elviDex.Events;

public class ConfirmationClickEvent {
}
