// Replacement for IndexableRecyclerView (me.yokeyword.indexablerv), written for this app from what
// its callers need.
package me.yokeyword.indexablerv;

/**
 * An item of an {@link IndexableAdapter}: it names the text (for example a city name) whose first
 * letter - of its pinyin for Chinese text - files it under an index letter.
 */
public interface IndexableEntity {

    /**
     * The library also declares setFieldIndexBy and setFieldPinyinIndexBy, which this stub never
     * calls.
     */
    String getFieldIndexBy();
}
