// Stand-in for WebRTC's marker of the Java members that its native code calls (the WebRTC native
// library is not served): the annotation that the mediasoup send transport carries.
package org.webrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    /** The name of the nested class that the native side looks the member up in; "" for the outer one. */
    String value() default "";
}
