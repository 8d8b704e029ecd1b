package Engine;

import Interface.GobbletPart1;
import Interface.PlayerMove;

import Players.EasyPlayer.EasyPlayer;

import Test.Part1Tester;

import java.util.Arrays;

import utilities.Range;

/* The game engine's start: plays two EasyPlayers, then runs the Part 1 testers.
 *
 *   java -cp target/classes Engine.Referee MOVES [TESTER ...]
 */
public class Referee {

	/**
	 * args[0] caps the number of turns. Any further args name Part1Tester classes with no-arg
	 * constructors, each run against player 1 and the record.
	 */
	public static void main(String[] args) throws Exception {

		if (args.length == 0) {
			System.out.println("Usage: java -cp target/classes Engine.Referee MOVES [TESTER ...]");
			return;
		}

		// The log is written to gobblet.log in the working directory and replaced on every run. A
		// usage-only run never creates it.
		Logger logger = new Logger("gobblet.log");

		EasyPlayer[] players = { new EasyPlayer(), new EasyPlayer() };
		// Ids run 1..players.length; player id sits at index id-1.
		for (int id : new Range(1, players.length+1) )
			players[id-1].init(logger, id);

		//                          The referee's own record of the game: the correct answers.
		EasyPlayer record = new EasyPlayer();
		// The record is only ever told moves, never asked for one, so it holds the state the
		// testers take as correct.
		record.init(logger, 1);


		// -------------------------------------------------------------
		for (int turn : new Range(Integer.parseInt(args[0])) ) {

			// Turn 0 goes to player 1, turn 1 to player 2, and so on alternately.
			int id = turn % players.length + 1;
			PlayerMove move = players[id-1].move();

			if (move.getStack() == -1) {
				for (EasyPlayer player : players)
					player.playerInvalidated(id);
				System.out.println("Player " + id + " is out: it found no move.");
				break;
			}

			for (EasyPlayer player : players)
				player.lastMove(move);
			// Wins are judged on the record, after every player has been told the move.
			record.lastMove(move);

			int winner = winner(record);
			if (winner > 0) {
				System.out.println("Player " + winner + " wins.");
				break;
			}
		} // end for (each turn)


		// -------------------------------------------------------------
		for (String tester : Arrays.asList(args).subList(1, args.length) )
			((Part1Tester) Class.forName(tester).getDeclaredConstructor().newInstance())
				.doTests(logger, players[0], record);

	} // end Referee.main( )



	// -----------------------------------------------------------
	// Post: Returns the id of a player whose pieces top a whole row, column or
	//       diagonal of the board, or -1 if there is none.
	private static int winner(GobbletPart1 board) {

		// When lines have different owners, Math.max reports the higher id.
		int winner = Math.max(lineOwner(board, 0, 0, 1, 1),
		                      lineOwner(board, 0, Part1Tester.BOARD_DIM-1, 1, -1) );

		for (int k : new Range(Part1Tester.BOARD_DIM) )
			winner = Math.max(winner, Math.max(lineOwner(board, k, 0, 0, 1),
			                                   lineOwner(board, 0, k, 1, 0) ) );
		return winner;
	} // end Referee.winner( )



	// -----------------------------------------------------------
	// Post: Returns the owner of all the top pieces on the line from (row,col)
	//       in steps of (rowStep,colStep), or -1 if they have no one owner.
	private static int lineOwner(GobbletPart1 board, int row, int col, int rowStep, int colStep) {

		// An empty start square gives -1, so a wholly empty line also returns -1 and never counts
		// as a win.
		int owner = board.getTopOwnerOnBoard(row, col);

		for (int i : new Range(1, Part1Tester.BOARD_DIM) )
			if (board.getTopOwnerOnBoard(row + i*rowStep, col + i*colStep) != owner)
				return -1;

		return owner;
	} // end Referee.lineOwner( )

} // end class Referee
