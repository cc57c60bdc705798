package ormannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a static int constant of a record; Sugar keeps no column for it, as for every static field. */
@Target(ElementType.FIELD)
public @interface IntConstant {
}
