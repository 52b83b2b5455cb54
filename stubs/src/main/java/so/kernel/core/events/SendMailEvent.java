// Host framework stand-in: a mail; the stand-in sends none.
package so.kernel.core.events;

import java.util.ArrayList;
import java.util.List;

import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import un.kernel.core.KDocument;

public class SendMailEvent extends KernelEvent {
	private final List<Object> to = new ArrayList<>();
	private final List<Object> attachments = new ArrayList<>();
	private String subject;
	private String content;

	public SendMailEvent(KDocument doc) {
		super(KernelEventConstants.SEND_MAIL, doc);
	}

	public void addTo(String address) {
		to.add(address);
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void addAttachment(KDocument doc) {
		attachments.add(doc);
	}

	public void addAttachment(KDocument doc, CommitedServerEvent commit) {
		attachments.add(commit);
	}
}
