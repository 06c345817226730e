/*
 * Checks that PVMSecurityManager.commit() logs in a principal named by the user id "john", the
 * first of the two credentials placed on the subject. The class also serves as a JAAS login
 * module: its initialize stores the subject it is given in a static field, which the test reads
 * afterwards. The test registers an authentication service in the static container, sets the JAAS
 * configuration path, calls commit, then inspects the stored subject.
 */
package org.ow2.novabpm.admin.service.commons;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.spi.LoginModule;

import org.exoplatform.container.ExoContainerContext;
import org.exoplatform.services.organization.auth.AuthenticationService;
import org.exoplatform.services.security.impl.CredentialsImpl;
import org.junit.Test;

/**
 * Tests commit(); also the login module of "Bonita".
 */
public class PVMSecurityManagerTest implements LoginModule
{

    /**
     * Static so that a module instance created by the login framework can pass the subject to the
     * test instance.
     */
    private static Subject loggedIn;

    @Test
    public void logsFirstUserIdInUnderBonita()
    {
        Subject subject = new Subject();
        subject.getPublicCredentials().add(new CredentialsImpl("john"));
        subject.getPublicCredentials().add(new CredentialsImpl("mary"));
        // The nested lambdas form a service whose current identity returns the subject built
        // above.
        AuthenticationService as = () -> () -> subject;
        ExoContainerContext.getCurrentContainer().put(AuthenticationService.class, as);
        // Must be set before commit, so the login framework reads this configuration file.
        System.setProperty("java.security.auth.login.config", "src/test/resources/jaas.conf");
        new PVMSecurityManager().commit();
        assertEquals("john", loggedIn.getPrincipals().iterator().next().getName());
    }

    public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> shared, Map<String, ?> options)
    {
        loggedIn = subject;
    }

    /**
     * These four methods all return true, so this module never rejects the login.
     */
    public boolean login()
    {
        return true;
    }

    public boolean commit()
    {
        return true;
    }

    public boolean abort()
    {
        return true;
    }

    public boolean logout()
    {
        return true;
    }
}
