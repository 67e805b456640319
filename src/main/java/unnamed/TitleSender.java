/*
 * Sends a title, a subtitle, action-bar text and a timing value, or clears them.
 */
package unnamed;

public interface TitleSender {

    void clear();

    void setTitle(String text);

    void setSubtitle(String text);

    void setActionBar(String text);

    void setTimes(int duration);
}
