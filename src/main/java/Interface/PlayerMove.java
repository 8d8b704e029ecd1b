package Interface;

/* One move.  Stack 0 moves the player's top piece on the board from start to end;
 * stack 1..3 puts the top piece of that stash stack on end (start is -1,-1).
 * Stack -1: the player found no move.
 */
public class PlayerMove {

	private final int playerId, stack, size;

	/**
	 * Both coordinates must be non-null, since the getters below read them unchecked.
	 */
	private final Coordinate start, end;

	public PlayerMove(int playerId, int stack, int size, Coordinate start, Coordinate end) {
		this.playerId = playerId;
		this.stack    = stack;
		this.size     = size;
		this.start    = start;
		this.end      = end;
	}

	public int getPlayerId() {
		return playerId;
	}

	public int getStack() {
		return stack;
	}

	public int getSize() {
		return size;
	}

	/**
	 * For a stash move this returns -1, the row of the (-1,-1) start.
	 */
	public int getStartRow() {
		return start.getRow();
	}

	public int getStartCol() {
		return start.getCol();
	}

	public int getEndRow() {
		return end.getRow();
	}

	public int getEndCol() {
		return end.getCol();
	}

} // end class PlayerMove
