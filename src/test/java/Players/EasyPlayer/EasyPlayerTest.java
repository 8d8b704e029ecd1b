/*
 * Builds game states by feeding moves to lastMove, then checks move() choices, the query methods
 * and the dumpGameState text. Stash moves use start (-1,-1); board moves give both squares.
 */
package Players.EasyPlayer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Engine.Logger;

import Interface.Coordinate;
import Interface.PlayerMove;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import utilities.Range;

/* EasyPlayer driven through init( ) and lastMove( ), as the engine drives it.
 */
class EasyPlayerTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test starts from a fresh
	 * game.
	 */
	private EasyPlayer player = new EasyPlayer();

	@BeforeEach
	void init(@TempDir Path dir) throws Exception {
		player.init(new Logger(dir.resolve("test.log").toString()), 1);
	}

	// Post: player is told that playerId put the top of stash stack on (row,col).
	private void stash(int playerId, int stack, int size, int row, int col) {
		player.lastMove(new PlayerMove(playerId, stack, size, new Coordinate(-1,-1), new Coordinate(row,col)));
	}

	/**
	 * Flattens a move into playerId,stack,size,startRow,startCol,endRow,endCol for a single
	 * assertEquals.
	 */
	private static String text(PlayerMove move) {
		return move.getPlayerId() + "," + move.getStack() + "," + move.getSize() + ","
			+ move.getStartRow() + "," + move.getStartCol() + ","
			+ move.getEndRow() + "," + move.getEndCol();
	}

	// -----------------------------------------------------------
	@Test
	void firstMovePutsTheTopStashPieceOnTheFirstEmptySquare() {
		assertEquals("1,1,4,-1,-1,0,0", text(player.move()) );
	}

	@Test
	void stashPieceCoversAnEnemyOnlyInALineWithThreeEnemies() {
		// Player 2 puts size-4 pieces in row 3 and size-3 pieces in row 0, one pair per stash
		// stack.
		stash(2, 1, 4, 3, 3);
		stash(2, 1, 3, 0, 0);
		stash(2, 2, 4, 3, 2);
		stash(2, 2, 3, 0, 1);
		assertEquals("1,1,4,-1,-1,0,2", text(player.move()) );    // two enemies in row 0: skip them

		stash(2, 3, 4, 3, 1);
		stash(2, 3, 3, 0, 2);
		assertEquals("1,1,4,-1,-1,0,0", text(player.move()) );    // three: cover the first
	}

	@Test
	void boardPieceMovesWhenTheStashIsEmpty() {
		// Player 1 empties all three stash stacks, for example i=0 puts size 4 at (0,0) and i=11
		// puts size 1 from stack 3 at (2,3). The expected move then lifts the size-4 piece at
		// (0,0) onto (0,1), which holds a size 3.
		for (int i : new Range(12) )
			stash(1, i/4 + 1, 4 - i%4, i/4, i%4);
		assertEquals("1,0,4,0,0,0,1", text(player.move()) );
	}

	@Test
	void tracksStashAndBoardMoves() {
		// Player 2 places a 4 from stack 2, moves it to (2,2), then places stack 2's 3 on (1,1),
		// leaving 2 on top of that stack.
		stash(2, 2, 4, 1, 1);
		player.lastMove(new PlayerMove(2, 0, 4, new Coordinate(1,1), new Coordinate(2,2)) );
		stash(2, 2, 3, 1, 1);
		assertEquals(2, player.getTopSizeOnStack(2, 2) );
		assertEquals(4, player.getTopSizeOnStack(2, 1) );
		assertEquals(4, player.getTopSizeOnStack(1, 2) );
		assertEquals(3, player.getTopSizeOnBoard(1, 1) );
		assertEquals(4, player.getTopSizeOnBoard(2, 2) );
		assertEquals(2, player.getTopOwnerOnBoard(2, 2) );

		// Cover a smaller piece, then uncover it.
		stash(1, 1, 4, 0, 0);
		// Player 1's 4 covers player 2's 3 at (1,1), leaving (0,0) empty; moving it on to (3,3)
		// shows the 3 again.
		player.lastMove(new PlayerMove(1, 0, 4, new Coordinate(0,0), new Coordinate(1,1)) );
		assertEquals(1, player.getTopOwnerOnBoard(1, 1) );
		assertEquals(-1, player.getTopOwnerOnBoard(0, 0) );
		assertEquals(-1, player.getTopSizeOnBoard(0, 0) );
		player.lastMove(new PlayerMove(1, 0, 4, new Coordinate(1,1), new Coordinate(3,3)) );
		assertEquals(2, player.getTopOwnerOnBoard(1, 1) );
		assertEquals(3, player.getTopSizeOnBoard(1, 1) );
	}

	@Test
	void dumpGameStatePrintsTheBoardAndTheStashTops() {
		stash(1, 1, 4, 0, 0);
		stash(2, 3, 4, 2, 1);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true) );
		try {
			player.dumpGameState();
		} finally {
			System.setOut(stdout);
		}

		// Each square prints as size(owner) or [], and rows 0 and 2 end with stash tops: 3 4 4
		// after player 1 used stack 1, and 4 4 3 after player 2 used stack 3.
		String n = System.lineSeparator();
		assertEquals(n
			+ "4(1)  []   []   []    3 4 4 " + n
			+ " []   []   []   []  " + n
			+ " []  4(2)  []   []    4 4 3 " + n
			+ " []   []   []   []  " + n
			+ n, out.toString() );
	}

} // end class EasyPlayerTest
