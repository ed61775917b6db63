/*
 * Exposes one shared ApiAvailability through INSTANCE; the class has no fields or methods.
 */
package availability;

public final class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
