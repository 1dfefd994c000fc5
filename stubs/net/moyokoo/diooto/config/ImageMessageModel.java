// Stand-in for the Diooto fork's ImageMessageModel (net.moyokoo.diooto, not served): one image of a
// viewer list, its url and its index in the list.
package net.moyokoo.diooto.config;

public class ImageMessageModel {

    private String url;
    private int index;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Same as setUrl. */
    public void setImageUrl(String url) {
        setUrl(url);
    }

    /** Same as setIndex. */
    public void setPosition(int position) {
        setIndex(position);
    }
}
