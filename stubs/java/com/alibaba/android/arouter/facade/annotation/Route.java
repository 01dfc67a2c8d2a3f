// Stand-in for ARouter (com.alibaba:arouter-annotation). The served ARouter finds routes in tables
// generated into the APK's dex files; here screens carry this annotation and the stand-in ARouter
// reads it at run time (hence RUNTIME retention). Written from its callers.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();

    String group() default "";

    String name() default "";

    int extras() default Integer.MIN_VALUE;

    int priority() default -1;
}
