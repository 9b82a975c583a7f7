/*
 * Abstract closeable media source; subclasses supply its metadata, source stream, and upstream and
 * downstream flow targets.
 */
package unnamed;

import java.io.Closeable;

public abstract class MediaSource implements Closeable {

	public abstract MediaUtils getMetadata();

	public abstract SourceStream getSource();

	public abstract FlowTarget getUpstream();

	public abstract FlowTarget getDownstream();
}
