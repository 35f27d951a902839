package com.valtevo.model;

import java.io.Serializable;

/**
 * One item of the XML feed: its id, the link it opens and the URL of its image.
 */
public class FeedItem implements Serializable
{
    /**
     * Serialized items stay readable only while the fields stay compatible with this value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Element names of the feed XML: one feed element holding item elements, each with id, link
     * and image children.
     */
    public static final String ROOT_ELEMENT = "feed";
    public static final String ITEM_ELEMENT = "item";
    public static final String FIRST_FIELD_ELEMENT = "id";
    public static final String SECOND_FIELD_ELEMENT = "link";
    public static final String THIRD_FIELD_ELEMENT = "image";

    private String id;
    private String link;
    private String imageUrl;

    /**
     * The first, second and third fields are the id, the link and the image URL, in the order of
     * the element constants above.
     */
    public void setFirstField(String id)
    {
        this.id = id;
    }

    public void setSecondField(String link)
    {
        this.link = link;
    }

    public void setThirdField(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getId()
    {
        return id;
    }

    public String getLink()
    {
        return link;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    /** Items are the same when their ids are, whichever list they came in. */
    @Override
    public boolean equals(Object other)
    {
        // Only the id counts: two items with null ids are equal, and an item with an id never
        // equals one without.
        return other instanceof FeedItem && (id == null ? ((FeedItem) other).id == null : id.equals(((FeedItem) other).id));
    }

    /**
     * Kept in step with equals: a null id hashes to 0, like any other item with a null id.
     */
    @Override
    public int hashCode()
    {
        return id == null ? 0 : id.hashCode();
    }
}
