package Interface;

import Engine.Logger;

/* What the engine calls on a player.
 */
public interface PlayerModule {

	// Post: The player is ready to play a game as player idParam.
	void init(Logger log, int idParam);

	// Post: The player knows that lastMoveParam has just been made.
	void lastMove(PlayerMove lastMoveParam);

	// Post: The player knows that player idParam is out.
	void playerInvalidated(int idParam);

	// Post: Returns the player's next move.
	PlayerMove move();

	// Post: Returns the player's ID, a positive number.
	int getID();

} // end PlayerModule
