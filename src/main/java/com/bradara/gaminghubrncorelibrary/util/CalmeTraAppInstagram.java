/*
 * Starts an Instagram story share. The sticker and background URLs are each turned into a content
 * Uri through CalmeTraUtil.downloadFile, then packed into an ADD_TO_STORY intent with optional
 * colours and a content URL. The intent is launched only if some installed activity resolves it.
 * At least one of the two images must come back non-null, or a ShareError is thrown before any
 * launch is tried.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class CalmeTraAppInstagram {
    
    private static final String ADD_TO_STORY_ACTION = "com.instagram.share.ADD_TO_STORY";
    private static final String PARAM_SOURCE_APP = "source_application";
    private static final String PARAM_STICKER_URI = "interactive_asset_uri";
    private static final String PARAM_BACKGROUND_COLOR_TOP = "top_background_color";
    private static final String PARAM_BACKGROUND_COLOR_BOTTOM = "bottom_background_color";
    
    private static final String PARAM_CONTENT_URL = "content_url";
    
    public static boolean shareStory(Context context, String stickerUrl, String backgroundUrl, String bgTopColor, String bgBottomColor, String contentUrl) throws ShareError {
        
        Uri stickerUri = CalmeTraUtil.downloadFile(context, stickerUrl, null, null);
        Uri backgroundUri = CalmeTraUtil.downloadFile(context, backgroundUrl, null, null);
        
        Intent intent = new Intent(ADD_TO_STORY_ACTION);
        intent.putExtra(PARAM_SOURCE_APP, context.getPackageName());
    
        // A null Uri from either download just leaves that image out; only when both are null does
        // control reach the throw below.
        if (stickerUri != null || backgroundUri != null) {
            
            // Set background if exists
            if (backgroundUri != null) {
                // setFlags replaces any earlier flags, so the background read grant is the only
                // flag on the intent; the sticker gets its read grant separately through
                // grantUriPermission.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(backgroundUri, "image/*");
            }
        
            // Set sticker if exists
            if (stickerUri != null) {
                
                // If no background, add a fallback type
                if (backgroundUri == null) {
                    intent.setType("image/*");
                }
                
                intent.putExtra(PARAM_STICKER_URI, stickerUri);
                context.grantUriPermission(CalmeTraConstants.HANDLER_INSTRAGRAM_APP_ID, stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            
            // Add background colors
            if (!TextUtils.isEmpty(bgTopColor)) {
                intent.putExtra(PARAM_BACKGROUND_COLOR_TOP, bgTopColor);
            }

            if (!TextUtils.isEmpty(bgBottomColor)) {
                intent.putExtra(PARAM_BACKGROUND_COLOR_BOTTOM, bgBottomColor);
            }
    
            if (!TextUtils.isEmpty(contentUrl)) {
                intent.putExtra(PARAM_CONTENT_URL, contentUrl);
            }
            
        } else {
            throw new ShareError("error", "Nothing to share on Instagram", new Throwable("Provide a sticker or a background image to share an Instagram story"));
        }
    
        // Returns false instead of throwing when nothing handles the action. The context must be
        // an Activity here, since the cast below is unchecked.
        boolean supported = context.getPackageManager().resolveActivity(intent, 0) != null;
        if (supported) {
            ((Activity) context).startActivityForResult(intent, 0);
            return true;
        }
        
        return false;
    }
    
    /**
     * Extends Throwable directly, so it is a checked type that callers of shareStory must catch or
     * declare. shareStory uses the code "error" for the nothing-to-share case.
     */
    public static class ShareError extends Throwable {
        
        private final String code;
        
        public ShareError(String c, String message, Throwable cause) {
            super(message, cause);
            this.code = c;
        }
        
        public String getCode() { return this.code; }
    }
}
