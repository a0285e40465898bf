/*
 * Parses and holds one timed metadata marker for a stream segment: an id, a position index:count
 * within a sequence, a start, mid or end type, an offset in milliseconds and the playhead it was
 * seen at. parse validates raw string fields and builds an instance, logging and returning null on
 * bad input. The constructor stamps the creation time and logs the result. Instances sort by
 * playhead; matches compares marker content, while equals also requires the same playhead.
 */
package com.velnodex.admanagement;

import com.velnodex.admanagement.util.YoLog;

import java.util.HashMap;

public final class TimedMetadata implements Comparable {
    public final String id;
    public final int count;
    public final int index;
    public final long offset;
    public final long playhead;
    public final long created;
    public final TypeWithinSegment type;

    public enum TypeWithinSegment {
        END("E", 2), MID("M", 1), START("S", 0);

        /**
         * Maps each type's letter code, S, M or E, to its constant. It is filled once in the
         * static block, and an unknown code gives null.
         */
        public static final HashMap<String, TypeWithinSegment> byCode = new HashMap<>();

        static {
            for (TypeWithinSegment v : TypeWithinSegment.values()) {
                byCode.put(v.code, v);
            }
        }

        public final String code;
        public final int rank;

        TypeWithinSegment(String code, int rank) {
            this.code = code;
            this.rank = rank;
        }
    }

    public TimedMetadata(String id, int sequence, int count, TypeWithinSegment type, long offset, long playhead) {
        this.id = stripMarker(id);
        this.offset = offset;
        this.count = count;
        this.index = sequence;
        this.playhead = playhead;
        this.created = System.currentTimeMillis();
        this.type = type;

        Constant.getLogTag();
        YoLog.logChunked(16, this.toString());
    }

    /**
     * Checks run in order: type code, then sequence field, then playhead. Each string field may
     * begin with the marker character that stripMarker removes.
     */
    public static TimedMetadata parse(String id, String ysequence, String ytype, String yoffset, long playhead) {
        TypeWithinSegment type = TypeWithinSegment.byCode.get(stripMarker(ytype));
        if (type == null) {
            YoLog.errorChunked(Constant.getLogTag(), "Failed to interpret ytyp");
            return null;
        }

        // ysequence must split into exactly two parts; e.g. "2:5" gives index 2 of count 5. A
        // missing or extra colon, a non-number or a zero in either part all end at the yseq error.
        String[] seq = stripMarker(ysequence).split(":");
        if (seq.length == 2) {

            int sequence = 0;
            try {
                sequence = Integer.parseInt(seq[0]);
            } catch (Exception e) {
                sequence = 0;
            }

            int count = 0;
            try {
                count = Integer.parseInt(seq[1]);
            } catch (Exception e) {
                count = 0;
            }

            if (sequence != 0 && count != 0) {
                Float value = null;
                try {
                    // yoffset is seconds as a float, rounded to milliseconds: "1.25" gives 1250.
                    // An unparsable or null offset becomes 0 rather than failing.
                    value = Float.parseFloat(stripMarker(yoffset));
                } catch (Exception e) {
                    value = null;
                }

                long offset = 0;
                if (value != null) {
                    offset = Math.round(value * 1000);
                }

                // Zero is an accepted playhead; only negatives are refused.
                if (playhead >= 0) {
                    return new TimedMetadata(id, sequence, count, type, offset, playhead);
                } else {
                    YoLog.warnChunked(Constant.getLogTag(), "Invalid playhead provided:" + playhead);
                    return null;
                }
            }
        }

        YoLog.errorChunked(Constant.getLogTag(), "Failed to interpret yseq");
        return null;
    }

    /**
     * Removes one leading character with code 3 when present; null and empty input come back
     * unchanged.
     */
    public static String stripMarker(String value) {
        if (value != null && value.length() > 0) {
            return value.charAt(0) == (char) 3 ? value.substring(1) : value;
        }
        return value;
    }

    /**
     * Ignores playhead and created, so the same marker seen at two playheads matches but is not
     * equal.
     */
    public boolean matches(TimedMetadata other) {
        return other != null && id.equals(other.id) && index == other.index &&
                count == other.count && type == other.type && offset == other.offset;
    }

    @Override
    public int compareTo(Object arg0) {
        TimedMetadata other = (TimedMetadata) arg0;
        // Orders by playhead only, so two instances with equal playheads compare as 0 even when
        // equals is false.
        double tpb = this.playhead;
        double opb = other.playhead;
        return Double.compare(tpb, opb);
    }

    /**
     * True only for the first segment of a sequence, index 1, when its type is START.
     */
    public boolean isStart() {
        return type == TypeWithinSegment.START && index == 1;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (!TimedMetadata.class.equals(obj.getClass())) {
            return false;
        }
        final TimedMetadata other = (TimedMetadata) obj;
        if (this.id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!this.id.equals(other.id)) {
            return false;
        }
        if (this.offset != other.offset) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (this.playhead != other.playhead) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same six fields as equals, so equal instances get equal hashes; created is left out
     * of both.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result;
        result = 1262;
        result = prime * result + (this.id == null ? 0 : this.id.hashCode());
        result = prime * result + (int) (this.offset ^ this.offset >>> 32);
        result = prime * prime * result + this.count;
        result = prime * result + this.index;
        result = prime * result + (int) (this.playhead ^ this.playhead >>> 32);
        result = prime * result + (this.type == null ? 0 : this.type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Metadata [ @").append(playhead).append(" / ").append(id).append(" / ").append(index).append(":").append(count).append(" / ").append(type).append(":").append(offset).append(" ]");
        return b.toString();
    }
}
