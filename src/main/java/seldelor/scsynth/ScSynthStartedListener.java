package seldelor.scsynth;

/**
 * Told when scsynth is ready for messages.
 */
public interface ScSynthStartedListener
{
	/**
	 * Runs on the proxy's run thread, once per "server ready" line.
	 */
	void started();
}
