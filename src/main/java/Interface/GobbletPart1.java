package Interface;

/* The game state queries that the Part 1 testers call.
 */
public interface GobbletPart1 {

	/**
	 * Every query here uses -1 for "nothing there", so a real size or owner id can never be -1.
	 */
	int getID();

	// Post: Size of the top piece at (row,col), or -1 if there is none.
	int getTopSizeOnBoard(int row, int col);

	// Post: Owner of the top piece at (row,col), or -1 if there is none.
	int getTopOwnerOnBoard(int row, int col);

	// Post: Size of the top piece on the player's stash stack [1..3], or -1 if it is empty.
	int getTopSizeOnStack(int playerId, int stackId);

	// Post: The game state is printed on standard output.
	void dumpGameState();

} // end GobbletPart1
