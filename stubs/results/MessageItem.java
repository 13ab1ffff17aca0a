// Stand-in for a messaging library's received message.
package results;

public class MessageItem {
}
