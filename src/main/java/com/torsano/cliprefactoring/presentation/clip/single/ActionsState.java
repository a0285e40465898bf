/*
 * Immutable value holding a clip's action flags and share count, with a masked copy plus equals,
 * hashCode and toString. copy returns a new instance instead of changing one. equals and hashCode
 * both cover the same five fields, so equal states always hash alike.
 */
package com.torsano.cliprefactoring.presentation.clip.single;

public final class ActionsState {

   public final boolean isLiked;
   public final int sharedCount;
   public final boolean isFollowed;
   public final boolean canShowSubtitles;
   public final boolean areSubtitlesOn;

   /**
    * Takes sharedCount first, before the four booleans, which differs from the field order;
    * positional callers must follow this order.
    */
   public ActionsState(
       int sharedCount,
       boolean isLiked,
       boolean isFollowed,
       boolean canShowSubtitles,
       boolean areSubtitlesOn
   ) {
      this.isLiked = isLiked;
      this.sharedCount = sharedCount;
      this.isFollowed = isFollowed;
      this.canShowSubtitles = canShowSubtitles;
      this.areSubtitlesOn = areSubtitlesOn;
   }

   // copy method; a set bit in mask keeps the original value of that field,
   // canShowSubtitles is always kept
   public static ActionsState copy(ActionsState state, boolean isLiked, int sharedCount, boolean isFollowed, boolean areSubtitlesOn, int mask) {
      // Bits 1, 2, 4 and 0x10 keep isLiked, sharedCount, isFollowed and areSubtitlesOn. For
      // example, mask 0x13 keeps isLiked, sharedCount and areSubtitlesOn and takes only isFollowed
      // from the arguments. Mask 0 takes all four from the arguments.
      boolean newIsLiked = (mask & 1) != 0 ? state.isLiked : isLiked;
      int newSharedCount = (mask & 2) != 0 ? state.sharedCount : sharedCount;
      boolean newIsFollowed = (mask & 4) != 0 ? state.isFollowed : isFollowed;
      // There is no argument for this flag, so no mask value can change it through copy.
      boolean canShowSubtitles = state.canShowSubtitles;
      boolean newAreSubtitlesOn = (mask & 0x10) != 0 ? state.areSubtitlesOn : areSubtitlesOn;
      return new ActionsState(newSharedCount, newIsLiked, newIsFollowed, canShowSubtitles, newAreSubtitlesOn);
   }

   // equals, hashCode, toString methods
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // null and any other type are unequal; otherwise all five fields must match.
      if (!(other instanceof ActionsState)) {
         return false;
      } else {
         ActionsState actions = (ActionsState) other;
         if (isLiked != actions.isLiked) {
            return false;
         } else if (!(sharedCount == actions.sharedCount)) {
            return false;
         } else if (isFollowed != actions.isFollowed) {
            return false;
         } else if (canShowSubtitles != actions.canShowSubtitles) {
            return false;
         } else {
            return areSubtitlesOn == actions.areSubtitlesOn;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combine hashcodes of all fields.
      int result = isLiked ? 1 : 0;
      // With only isLiked true, result runs 1, 31, 961, 29791 and ends at 923521. All flags false
      // with a zero count gives 0.
      result = 31 * result + Integer.hashCode(sharedCount);
      result = 31 * result + (isFollowed ? 1 : 0);
      result = 31 * result + (canShowSubtitles ? 1 : 0);
      result = 31 * result + (areSubtitlesOn ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // Labels the value Actions, e.g. Actions(isLiked=true, sharedCount=3, isFollowed=false,
      // canShowSubtitles=true, areSubtitlesOn=false).
      sb.append("Actions(");
      sb.append("isLiked=").append(isLiked).append(", ");
      sb.append("sharedCount=").append(sharedCount).append(", ");
      sb.append("isFollowed=").append(isFollowed).append(", ");
      sb.append("canShowSubtitles=").append(canShowSubtitles).append(", ");
      sb.append("areSubtitlesOn=").append(areSubtitlesOn);
      sb.append(")");
      return sb.toString();
   }

}
