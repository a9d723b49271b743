package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that the listeners run on their parameters and properties; each hands on to
 * Kotlin's own checks so the messages match those of Kotlin code.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
