/*
 * Configuration type with an empty body; it holds no state.
 */
package vn.mk.config;

public class OtpConfiguration {
}
