// Host framework stand-in: the server's answer to a commit.
package so.kernel.core.events;

public class CommitedServerEvent {
	private final int number;

	public CommitedServerEvent(int number) {
		this.number = number;
	}
}
