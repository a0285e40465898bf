package com.velnodex.admanagement.util;

/**
 * Simple dot-delimited version string handling.
 * <p>
 * A version has the following characteristics:
 * <ul>
 * <li>Version string must be non-null</li>
 * <li>Max three version segments</li>
 * <li>Max three decimal digits per version segment</li>
 * </ul>
 */
public class Version implements Comparable<Version>
{
    /** Weights by segment index of hash code generation. */
    public static final int[] segmentWeights = {0x02, 0x03, 0x05};

    public final String value;

    /**
     * Instantiates a new version.
     *
     * @param version String formatted according to documentation within this class.
     */
    public Version(String version)
    {
        if (version == null)
        {
            throw new IllegalArgumentException("Version can not be null");
        }
        
        // Allows one to three segments of one to three digits, such as "1", "2.10" or "10.0.255".
        // This is why the parseInt calls below cannot fail.
        if (!version.matches("^\\d{1,3}(\\.\\d{1,3}){0,2}$"))
        {
            throw new IllegalArgumentException("Invalid version format");
        }

        this.value = version;
    }

    /**
     * Compares two versions numerically.
     *
     * @param other The other version.
     * @return -1 if this version is smaller than the other, 1 if larger, and 0 if equal.
     */
    @Override
    public final int compareTo(Version other)
    {
        if (other == null)
        {
            // A null version sorts below every version.
            return 1;
        }
        int cmp = 0;
        String[] thisParts = this.value.split("\\.");
        String[] otherParts = other.value.split("\\.");

        // Missing trailing segments count as 0, so "1.2" compares equal to "1.2.0".
        int max = Math.max(thisParts.length, otherParts.length);
        for (int i = 0; i < max; ++i)
        {
            int ta = 0;
            if (i < thisParts.length)
            {
                ta = Integer.parseInt(thisParts[i]);
            }  
            int tb = 0;
            if (i < otherParts.length)
            {
                tb = Integer.parseInt(otherParts[i]);
            }  
            
            if (ta < tb) 
            { 
                cmp = -1;
                break;
            } 
            if (ta > tb) 
            { 
                cmp = +1;
                break;
            }
        }

        return cmp;
    }

    @Override
    public final boolean equals(Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        if (rhs == null)
        {
            return false;
        }
        if (getClass() != rhs.getClass())
        {
            return false;
        }
        
        Version other = (Version) rhs;
        // Equality is numeric, so "1.02", "1.2" and "1.2.0" are all equal even though value
        // differs.
        return 0 == this.compareTo(other);
    }

    @Override
    public final int hashCode()
    {
        // Zero segments are skipped, so trailing zeros don't change the hash, which keeps it
        // consistent with equals. For example, "1.2" and "1.2.0" both give (1^2)+(2^3) = 3+1 = 4.
        int retval = 0;
        String[] parts = this.value.split("\\.");
        for (int i = 0; i < parts.length; ++i) 
        {
            int tmp = Integer.parseInt(parts[i]);
            if (tmp > 0)
            {
                retval += tmp ^ segmentWeights[i];
            }
        }
        return retval;
    }
}
