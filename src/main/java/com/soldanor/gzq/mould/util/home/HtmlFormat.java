package com.soldanor.gzq.mould.util.home;

/**
 * Wraps an HTML fragment from the server into a page that fits a phone screen.
 */
public class HtmlFormat {

    /**
     * Adds a viewport and keeps images within the screen width. A null fragment gives an empty
     * body.
     */
    public static String getNewContent(String htmltext) {
        String body = htmltext == null ? "" : htmltext;
        // width:100% also stretches small images to the screen width, and height:auto keeps their
        // aspect ratio. break-word stops long unbroken text from widening the page.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"/>"
                + "<style>img{max-width:100%;width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
