package com.sun.idlegirls;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric leaves every class whose name starts with "com.sun." out of its Android sandbox, so
 * the project's own classes would run against the bare android-all jar. This runner acquires them.
 */
public final class SandboxTestRunner extends RobolectricTestRunner {
  public SandboxTestRunner(Class<?> testClass) throws InitializationError { super(testClass); }

  @Override protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
    return new InstrumentationConfiguration(builder.classNameTranslations, builder.interceptedMethods,
        builder.instrumentedPackages, builder.instrumentedClasses, builder.classesToNotAcquire,
        builder.packagesToNotAcquire, builder.classesToNotInstrument, builder.packagesToNotInstrument,
        builder.classesToNotInstrumentRegex) {
      @Override public boolean shouldAcquire(String name) {
        return name.startsWith("com.sun.idlegirls.") || super.shouldAcquire(name);
      }
    };
  }
}
