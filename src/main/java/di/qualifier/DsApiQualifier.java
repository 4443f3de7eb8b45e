package di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

// 限定器，用以区分同类对象的多个注入
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DsApiQualifier {
}
