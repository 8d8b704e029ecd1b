package Interface;

/* A square of the board.
 */
public class Coordinate {

	/**
	 * There is no range check, because (-1,-1) stands for the missing start of a stash move.
	 */
	private final int row, col;

	public Coordinate(int row, int col) {
		this.row = row;
		this.col = col;
	}

	public int getRow() {
		return row;
	}

	public int getCol() {
		return col;
	}

} // end class Coordinate
