/*
 * Holds one ICY stream-metadata block: the raw bytes, plus an optional title and URL parsed from
 * them. As a MetadataEntry, it copies only its title into a MetadataBuilder. Equality and the hash
 * code depend on the raw bytes alone.
 */
package app.radio;

import media.MetadataBuilder;
import media.MetadataEntry;

import java.util.Arrays;

public final class IcyMetadata
  implements MetadataEntry
{
  public final byte[] rawMetadata;
  public final String title;
  public final String url;
  
  public IcyMetadata(byte[] bytes, String titleValue, String urlValue)
  {
    rawMetadata = bytes;
    title = titleValue;
    url = urlValue;
  }
  
  @Override
  public void applyTo(MetadataBuilder builder)
  {
    // A null title leaves whatever title the builder already holds.
    if (title != null) {
      builder.title = title;
    }
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other != null)
    {
      if (IcyMetadata.class == other.getClass())
      {
        IcyMetadata otherMetadata = (IcyMetadata)other;
        // Title and url are not compared, so two entries with equal bytes are equal even if their
        // parsed fields differ.
        return Arrays.equals(rawMetadata, otherMetadata.rawMetadata);
      }
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(rawMetadata);
  }
  
  @Override
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder("ICY: title=\"");
    localStringBuilder.append(title);
    localStringBuilder.append("\", url=\"");
    localStringBuilder.append(url);
    localStringBuilder.append("\", rawMetadata.length=\"");
    localStringBuilder.append(rawMetadata.length);
    localStringBuilder.append("\"");
    return localStringBuilder.toString();
  }
}
