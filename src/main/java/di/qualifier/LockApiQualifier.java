/*
 * A javax.inject qualifier retained at runtime. Annotating a binding and an injection point with
 * it pairs them, apart from other bindings of the same type.
 */
package di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LockApiQualifier {
}
