/*
 * Turns one ICY metadata block in a ByteBuffer into a Metadata with a single IcyMetadata entry.
 * The bytes are decoded as UTF-8, and as Latin-1 only if that fails. The text is then scanned for
 * key='value'; pairs, and StreamTitle and StreamUrl are kept, with keys matched
 * case-insensitively. Both decoders are fields and are reset after every use.
 */
package app.radio;

import com.google.common.base.Ascii;

import decoder.InputBuffer;

import media.Metadata;
import media.MetadataEntry;

import metadata.ErrorReporter;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser
  extends ErrorReporter
{
  /**
   * DOTALL lets entries span line breaks; the lazy groups end each entry at the first "';".
   */
  public static final Pattern STREAM_INFO_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
  public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();
  public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
  
  @Override
  public final Metadata parseBlock(InputBuffer source, ByteBuffer buffer)
  {
    CharsetDecoder latin1 = latin1Decoder;
    CharsetDecoder utf8 = utf8Decoder;
    String text = null;
    try
    {
      text = utf8.decode(buffer).toString();
    }
    catch (CharacterCodingException utf8Failure)
    {
      // not valid UTF-8, retried as Latin-1 below
    }
    finally
    {
      // The reset and rewind run whether or not decoding succeeded, so the Latin-1 attempt and the
      // raw copy below both start at position zero.
      utf8.reset();
      buffer.rewind();
    }
    if (text == null)
    {
      try
      {
        text = latin1.decode(buffer).toString();
      }
      catch (CharacterCodingException latin1Failure)
      {
        text = null;
      }
      finally
      {
        latin1.reset();
        buffer.rewind();
      }
    }
    // The copy covers the buffer up to its limit, so the raw bytes are kept even when neither
    // decoder could read them.
    byte[] rawMetadata = new byte[buffer.limit()];
    buffer.get(rawMetadata);
    if (text == null) {
      // Undecodable bytes still produce an entry, with null title and url.
      return new Metadata(new MetadataEntry[] { new IcyMetadata(rawMetadata, null, null) });
    }
    Matcher matcher = STREAM_INFO_PATTERN.matcher(text);
    String title = null;
    String url = null;
    // Each search resumes where the previous match ended, and a repeated key overwrites the
    // earlier value: "StreamTitle='A';StreamTitle='B';" leaves title B.
    for (int i = 0; matcher.find(i); i = matcher.end())
    {
      String key = matcher.group(1);
      String value = matcher.group(2);
      if (key != null)
      {
        String normalizedKey = Ascii.toLowerCase(key);
        if (normalizedKey.equals("streamurl")) {
          url = value;
        } else if (normalizedKey.equals("streamtitle")) {
          title = value;
        }
      }
    }
    return new Metadata(new MetadataEntry[] { new IcyMetadata(rawMetadata, title, url) });
  }
}
