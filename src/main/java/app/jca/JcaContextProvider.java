/*
 * Lets any implementer hand out its JcaContext through getJCAContext.
 */
package app.jca;

public interface JcaContextProvider {
	JcaContext getJCAContext();
}
