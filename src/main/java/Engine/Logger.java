package Engine;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/* The engine's log: one line a call, to the log file.
 */
public class Logger {

	private final PrintWriter out;

	// Post: Logs to fileName, written anew.
	public Logger(String fileName) throws IOException {
		// Autoflush on println sends each line to the file at once, so the file can be read while
		// the logger is still open.
		out = new PrintWriter(new FileWriter(fileName), true);
	}

	public void write(String msg) {
		out.println(msg);
	}

	public void writeMsg(String tag, String msg) {
		write(tag + ": " + msg);
	}

	public void writeError(String tag, String msg) {
		write("ERROR " + tag + ": " + msg);
	}

} // end class Logger
