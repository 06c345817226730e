/*
 * Bridges the current eXo-authenticated user into a JAAS login for the workflow engine. commit()
 * looks up the AuthenticationService in the current container, takes the user ID from the current
 * identity's public credentials, and wraps it in a BonitaPrincipal inside a fresh Subject. It then
 * logs that Subject in under the "Bonita" login configuration, turning every failure into an
 * unchecked SecurityException.
 */
package org.ow2.novabpm.admin.service.commons;

import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.exoplatform.container.ExoContainer;
import org.exoplatform.container.ExoContainerContext;
import org.exoplatform.services.organization.auth.AuthenticationService;
import org.exoplatform.services.security.impl.CredentialsImpl;
import org.ow2.novabpm.identity.auth.BonitaPrincipal;

public class PVMSecurityManager
{

    public void commit()
    {
        ExoContainer container = ExoContainerContext.getCurrentContainer();
        AuthenticationService as = (AuthenticationService) container.getComponentInstanceOfType(AuthenticationService.class);
        // With no current identity, the method returns without attempting any login.
        if (as.getCurrentIdentity() != null)
        {
            Subject s = as.getCurrentIdentity().getSubject();
            String uid = "";
            // Only the first CredentialsImpl found supplies the user ID, because the loop breaks
            // there.
            for (Iterator<?> i = s.getPublicCredentials().iterator(); i.hasNext();)
            {
                Object o = i.next();
                if (o instanceof CredentialsImpl)
                {
                    uid = ((CredentialsImpl) o).getUserID();
                    break;
                }
            }
            // The Subject is built fresh, so the one passed to login holds just the
            // BonitaPrincipal.
            Subject subject = new Subject();
            Principal p = new BonitaPrincipal(uid);
            subject.getPrincipals().add(p);

            LoginContext loginContext = null;
            try
            {
                // JAAS throws LoginException here if no matching configuration entry can be found.
                loginContext = new LoginContext("Bonita", subject);
            }
            catch (LoginException le)
            {
                throw new SecurityException(le);
            }
            try
            {
                // Any exception from the login modules, checked or not, is rethrown as
                // SecurityException.
                loginContext.login();
            }
            catch (Exception e)
            {
                throw new SecurityException(e);
            }
        }
    }
}
