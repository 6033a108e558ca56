package app.export;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Small XML serializer helpers.
 */
public final class XmlUtils {
    /**
     * Write {@code <namespace:name>text</namespace:name>} with the provided serializer.
     */
    public static void writeTextElement(
            XmlSerializer serializer,
            String namespace,
            String name,
            String text
    ) throws IOException {
        // Each call returns the serializer, so start tag, text and end tag are written in that
        // order on one instance.
        serializer.startTag(namespace, name).text(text).endTag(namespace, name);
    }
}
