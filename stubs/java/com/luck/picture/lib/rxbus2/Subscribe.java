// Stand-in for PictureSelector 2.x's rxbus2 Subscribe (com.luck.picture.lib, not served): marks a
// one-argument method that RxBus calls with each posted object of its argument's type.
package com.luck.picture.lib.rxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * There is no default here, so every use must name a mode; the library's Subscribe defaults
     * this to CURRENT_THREAD and adds an int code.
     */
    ThreadMode threadMode();
}
