package com.briviza.query;

/**
 * Thrown by the library to indicates that the XML Query generation has encountered an error.
 */
public class XMLQueryException extends Exception {    

    /**
     * The constructor, used to specify the error that occurs during
     * XMLQuery with a message.
     * @param aMessage The message to print to describe the error.
     */
    public XMLQueryException(final String aMessage) {
        // The message is kept as given.
        super(aMessage);
    }

    /**
     * The constructor, used to specify the error that occurs during
     * XMLQuery with the exception cause.
     * @param aCause The cause of the exception.
     */
    public XMLQueryException(final Throwable aCause) {
        // With only a cause, the message becomes the cause's toString, or null if the cause is
        // null.
        super(aCause);
    }
}
