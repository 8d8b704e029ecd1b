/*
 * Runs Referee.main end to end with standard output captured, and drives the P1T_002 tester
 * directly against a player whose state differs from a record, then reads the log file back. The
 * main-based tests write gobblet.log in the working directory.
 */
package Engine;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Interface.Coordinate;
import Interface.PlayerMove;

import Players.EasyPlayer.EasyPlayer;

import Test.P1T_002;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RefereeTest {

	// Post: What main(args) prints on standard output.
	private static String run(String... args) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Restored in finally so that a failing main does not leave later tests writing into this
		// buffer.
		System.setOut(new PrintStream(out, true) );
		try {
			Referee.main(args);
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	// -----------------------------------------------------------
	@Test
	void playsToTheEndAndRunsTheTesters() throws Exception {
		// The single tester name is loaded by Class.forName in main, after 100 turns at most.
		String out = run("100", "Test.P1T_003");

		assertTrue(out.startsWith("Player 2 wins."), out);
		assertTrue(out.contains("No problems w/board piece sizes."), out);
		assertFalse(out.contains("Discrepancy"), out);
	}

	@Test
	void withoutMovesPrintsUsage() throws Exception {
		// With no arguments main prints usage and returns before it opens the log.
		assertTrue(run().startsWith("Usage: "));
	}

	@Test
	void p1t002LogsDiscrepancies(@TempDir Path dir) throws Exception {
		Path log = dir.resolve("gobblet.log");
		Logger logger = new Logger(log.toString());

		EasyPlayer player = new EasyPlayer(), record = new EasyPlayer();
		player.init(logger, 1);
		record.init(logger, 1);
		// Only the record sees this stash move, so the two disagree: stash stack 1 tops are 4
		// against 3, and square (0,0) has owner -1 against 1.
		record.lastMove(new PlayerMove(1, 1, 4, new Coordinate(-1,-1), new Coordinate(0,0)) );

		new P1T_002().doTests(logger, player, record);

		// The Logger's PrintWriter flushes on each println, so the file already holds every line.
		String text = Files.readString(log);
		assertTrue(text.contains("ERROR P1T_002: Discrepancy calling getTopSizeOnStack(1,1): "
			+ "Player's value = 4; Correct value = 3."), text);
		assertTrue(text.contains("ERROR P1T_002: Discrepancy calling getTopOwnerOnBoard(0,0): "
			+ "Player's value = -1; Correct value = 1."), text);
		assertTrue(text.contains(" No problems w/player ID."), text);
		assertFalse(text.contains("No problems w/player stacks."), text);
	}

} // end class RefereeTest
