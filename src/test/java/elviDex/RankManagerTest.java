/*
 * Runs the plug-in end to end. Each test writes settings.yml and a player file, starts a fresh
 * StandInServer over them, and feeds it command, chat, click and status lines through run. It then
 * checks substrings of what the server printed, reading groups and balances back from the status
 * line. start may be called again within a test to restart with new settings.
 */
package elviDex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each job run through the plug-in as the stand-in server loads it, with the shipped config.yml
 * and lang.yml and the settings and player that a test writes.
 */
public class RankManagerTest {

	/**
	 * Fragments of the shipped messages, matched with contains so colour codes and names around
	 * them don't matter.
	 */
	static final String NOT_MET = "You do not meet the requirements";
	static final String WITH_COST = "you ranked up! The cost was taken";
	static final String WITHOUT_COST = "you ranked up for free!";

	/**
	 * JUnit gives each test a new directory, so files from one test never reach another.
	 */
	@TempDir
	File dir;
	StandInServer server;
	/**
	 * Shared by every server a test starts; run clears it so each call returns only the output of
	 * its own lines.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * Starts a server whose settings are confirmation, ezMode, confirmationType and
	 * confirmationTimeOut in that order, with one player.
	 */
	void start(String settings, String group, int balance, String permissions) throws Exception {
		// settings.yml is written before the server starts, and the plug-in copies its default
		// only when the file is absent, so these values win.
		File data = new File(dir, "plugins/RankManager");
		data.mkdirs();
		// Exactly four space-separated words are needed, or s[3] throws; "true false COMMAND 30"
		// gives confirmation true, ezMode false, type COMMAND and timeout 30.
		String[] s = settings.split(" ");
		Files.writeString(new File(data, "settings.yml").toPath(), "confirmation: " + s[0] + "\nezMode: " + s[1]
				+ "\nconfirmationType: " + s[2] + "\nconfirmationTimeOut: " + s[3] + "\n");
		// The group and permissions go inside YAML flow lists, so "a, b" gives two permissions and
		// "" gives none.
		Files.writeString(new File(dir, "player.yml").toPath(), "name: Steve\ngroups: [" + group + "]\nbalance: "
				+ balance + "\npermissions: [" + permissions + "]\nstatistics: {PLAY_ONE_MINUTE: 90000, MOB_KILLS: 40,"
				+ " ANIMALS_BRED: 5, FISH_CAUGHT: 12, DAMAGE_DEALT: 300, JUMP: 800, WALK_ONE_CM: 210000}\n");
		// The plug-in is loaded from target/classes, so it must be compiled before these tests
		// run.
		server = new StandInServer(new File("target/classes"), new File(dir, "player.yml"), dir, new PrintStream(out, true));
	}

	String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	@Test
	void ranksListsEachAvailableRankWithWhatItStillNeedsAndCancelsClicks() throws Exception {
		// This first start only copies the shipped config.yml into the data folder so it can be
		// edited; the second start reads the edited copy.
		start("false false GUI 30", "default", 1000, "RankManager.ranks");
		File config = new File(dir, "plugins/RankManager/config.yml");
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("GOLD_INGOT", "NO_SUCH_ITEM"));
		start("false false GUI 30", "default", 1000, "RankManager.ranks");
		String shown = run("/ranks", "click 1");
		assertTrue(shown.contains("opens §6Ranks"), shown);
		assertTrue(shown.contains("0: IRON_INGOT \"§aMember\" [§6You Still Need:]"), shown);
		// With GOLD_INGOT renamed, VIP shows as PAPER here but as GOLD_INGOT in the picker test;
		// with 1000 held, VIP still lacks 500.0.
		assertTrue(shown.contains("1: PAPER \"§6VIP\" [§6You Still Need:, §6- 500.0 more money]"), shown);
		assertFalse(shown.contains("takes"), shown);

		start("false false GUI 30", "default", 1000, "");
		assertTrue(run("/ranks").contains("[Steve] §cYou are not allowed to do that, Steve."));
	}

	@Test
	void ranksFromTheConsoleSendsTheNonplayerMessage() throws Exception {
		start("false false GUI 30", "default", 1000, "rankmanager.ranks");
		assertTrue(run("console /ranks").contains("[Console] §cOnly players can do that."));
	}

	@Test
	void rankupWithOneAvailableRankRanksUpAndTakesItsCost() throws Exception {
		start("false false GUI 30", "Member", 1000, "rankmanager.rankup");
		assertTrue(run("/rankup").contains(WITH_COST));
		// Member to Elite costs 800 here: 1000 - 800 = 200.
		assertTrue(run("status").contains("groups [Elite], balance 200.0"));
	}

	@Test
	void rankupRefusesWithoutRequirementsPermissionOrNextRank() throws Exception {
		// With 500 instead of 1000 the requirements fail, and the status shows nothing changed.
		start("false false GUI 30", "Member", 500, "rankmanager.rankup");
		assertTrue(run("/rankup").contains(NOT_MET));
		assertTrue(run("status").contains("groups [Member], balance 500.0"));
		start("false false GUI 30", "Member", 1000, "");
		assertTrue(run("/rankup").contains("not allowed"));
		start("false false GUI 30", "Elite", 1000, "rankmanager.rankup");
		assertTrue(run("/rankup").contains("You already have the highest rank."));
	}

	@Test
	void rankupPickerRefusesAnUnmetRankAndRanksUpForAMetOne() throws Exception {
		start("false false GUI 30", "default", 1000, "rankmanager.rankup");
		String picked = run("/rankup", "click 1");
		// The lore ends with Steve because %player_name% is filled in.
		assertTrue(picked.contains("1: GOLD_INGOT \"§6VIP\" [§6VIP, §7Use of /home, §7A coloured name, Steve]"), picked);
		assertTrue(picked.contains(NOT_MET) && picked.contains("closes §6Rankup"), picked);
		// Member is free, so the balance stays 1000.0.
		assertTrue(run("/rankup", "click 0").contains(WITHOUT_COST));
		assertTrue(run("status").contains("groups [Member], balance 1000.0"));
	}

	@Test
	void commandConfirmationRanksUpWithTheSelectedRanksCostAndTimesOut() throws Exception {
		start("true false COMMAND 30", "Member", 2000, "rankmanager.rankup");
		assertTrue(run("/confirm").contains("You have nothing to confirm."));
		// A second /rankup before confirming must not lead to a second charge: one confirm leaves
		// 2000 - 800 = 1200.
		assertTrue(run("/rankup", "/rankup").contains("Please Type /confirm"));
		assertTrue(run("/confirm").contains(WITH_COST));
		assertTrue(run("/confirm").contains("You have nothing to confirm."));
		assertTrue(run("status").contains("groups [Elite], balance 1200.0"));

		// A timeout of 0 with over a second's sleep makes the pending rankup expire before
		// /confirm.
		start("true false COMMAND 0", "Member", 1000, "rankmanager.rankup");
		run("/rankup");
		Thread.sleep(1100);
		assertTrue(run("/confirm").contains("Your rankup timed out."));
		assertTrue(run("status").contains("groups [Member]"));
	}

	@Test
	void chatConfirmationRanksUpOnConfirmOnly() throws Exception {
		start("true false CHAT 30", "Member", 2000, "rankmanager.rankup");
		run("/rankup", "/rankup");
		// Chat other than confirm leaves the pending rankup untouched.
		assertTrue(run("hello", "status").contains("groups [Member], balance 2000.0"));
		// A capital C still confirms.
		assertTrue(run("Confirm").contains(WITH_COST));
		assertTrue(run("confirm", "status").contains("groups [Elite], balance 1200.0"));
	}

	@Test
	void guiConfirmationRanksUpOnGreenAndClosesOnRed() throws Exception {
		start("true false GUI 30", "default", 1000, "rankmanager.rankup");
		String opened = run("/rankup", "click 0");
		// Green is slot 0 and red is slot 1, which the clicks below rely on.
		assertTrue(opened.contains("opens §aConfirm rankup?\n  0: GREEN_STAINED_GLASS_PANE\n  1: RED_STAINED_GLASS_PANE"), opened);
		String red = run("click 1", "status");
		assertTrue(red.contains("closes §aConfirm rankup?") && red.contains("groups [default]"), red);
		// The first click 0 picks Member in the picker; the second hits green.
		String green = run("/rankup", "click 0", "click 0", "status");
		assertTrue(green.contains(WITHOUT_COST) && green.contains("groups [Member]"), green);
		assertFalse(red.contains("takes") || green.contains("takes"));
	}

	@Test
	void unknownConfirmationTypeTellsThePlayerAndWarnsTheConsole() throws Exception {
		// POST is not a confirmation type the plug-in knows.
		start("true false POST 30", "Member", 1000, "rankmanager.rankup");
		String said = run("/rankup");
		assertTrue(said.contains("[WARNING] Invalid Confirmation Type"), said);
		assertTrue(said.contains("Rankups cannot be confirmed right now"), said);
	}

	@Test
	void ezModeRanksUpToNextGroupWithTheCurrentGroupsCost() throws Exception {
		// ezMode charges VIP's cost on leaving it: 2000 - 1500 = 500.
		start("false true GUI 30", "VIP", 2000, "rankmanager.rankup, rankmanager.vip");
		assertTrue(run("/rankup").contains(WITH_COST));
		assertTrue(run("status").contains("groups [Elite], balance 500.0"));
		// Without rankmanager.vip the requirements count as unmet, not as a refused permission.
		start("false true GUI 30", "VIP", 2000, "rankmanager.rankup");
		assertTrue(run("/rankup").contains(NOT_MET));
		start("false true GUI 30", "VIP", 2000, "rankmanager.vip");
		assertTrue(run("/rankup").contains("not allowed"));
		start("false true GUI 30", "Elite", 2000, "rankmanager.rankup");
		// Both lines are checked in one string, so the status right after the refusal must show no
		// change.
		assertTrue(run("/rankup", "status").contains("You already have the highest rank.\n[status] Steve: groups [Elite], balance 2000.0"));
	}

	@Test
	void ezModeConfirmationsRankUpToNextGroup() throws Exception {
		// Each confirmation type must give the same result as ezMode without confirmation.
		start("true true COMMAND 30", "VIP", 2000, "rankmanager.rankup, rankmanager.vip");
		run("/rankup", "/confirm");
		assertTrue(run("status").contains("groups [Elite], balance 500.0"));
		start("true true CHAT 30", "VIP", 2000, "rankmanager.rankup, rankmanager.vip");
		run("/rankup", "confirm");
		assertTrue(run("status").contains("groups [Elite], balance 500.0"));
		start("true true GUI 30", "VIP", 2000, "rankmanager.rankup, rankmanager.vip");
		run("/rankup", "click 0");
		assertTrue(run("status").contains("groups [Elite], balance 500.0"));
	}
}
