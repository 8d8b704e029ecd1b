package utilities;

import java.util.Iterator;
import java.util.stream.IntStream;

/* The ints start..end-1, for for-each loops.
 */
public class Range implements Iterable<Integer> {

	private final int start, end;

	// Post: The range 0..end-1
	public Range(int end) {
		this(0, end);
	}

	// Post: The range start..end-1
	public Range(int start, int end) {
		this.start = start;
		this.end   = end;
	}

	@Override
	public Iterator<Integer> iterator() {
		// This builds a fresh iterator on each call, so a Range can be looped over again. When end
		// <= start it is empty, e.g. Range(5,5).
		return IntStream.range(start, end).iterator();
	}

} // end class Range
