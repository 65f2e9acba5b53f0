/*
 * Checks how stream metadata text is parsed into a title and a url, the charset fallback, value
 * equality, and how a parsed entry applies its title to a builder.
 */
package app.radio;

import static org.junit.Assert.*;

import java.nio.*;
import java.nio.charset.*;
import media.*;
import org.junit.*;

public class IcyMetadataParserMedia3Test {
    private static IcyMetadata parse(byte[] bytes) {
        // parseBlock returns entries; these tests read only the first one, cast to IcyMetadata.
        return (IcyMetadata) new IcyMetadataParser().parseBlock(null, ByteBuffer.wrap(bytes)).entries[0];
    }

    @Test
    public void parsesTitleAndUrlAndAppliesTitle() {
        byte[] raw = "StreamTitle='Ünder;x';StreamUrl='http://host/a';".getBytes(StandardCharsets.UTF_8);
        IcyMetadata icy = parse(raw);
        // The semicolon inside the quotes stays part of the title, and the UTF-8 Ü survives
        // decoding.
        assertEquals("Ünder;x", icy.title);
        assertEquals("http://host/a", icy.url);
        assertArrayEquals(raw, icy.rawMetadata);
        MetadataBuilder builder = new MetadataBuilder();
        icy.applyTo(builder);
        assertEquals("Ünder;x", builder.title);
        assertEquals(icy, parse(raw.clone()));
        assertNotEquals(icy, parse("StreamTitle='b';".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void fallsBackToLatin1AndMatchesKeysInAnyCase() {
        // Byte 0xE9 alone is not valid UTF-8, so decoding falls back to Latin-1 and gives é. The
        // lowercase key still matches.
        IcyMetadata icy = parse(new byte[] {'s', 't', 'r', 'e', 'a', 'm', 't', 'i', 't', 'l', 'e', '=', '\'', (byte) 0xE9, '\'', ';'});
        assertEquals("é", icy.title);
        assertNull(icy.url);
        MetadataBuilder builder = new MetadataBuilder();
        builder.title = "kept";
        // An entry with no title leaves the builder's existing title as it was.
        parse("StreamUrl='u';".getBytes(StandardCharsets.UTF_8)).applyTo(builder);
        assertEquals("kept", builder.title);
    }
}
