package org.exoplatform.services.organization.auth;

import javax.security.auth.Subject;

/**
 * Stand-in for the eXo authentication service.
 */
public interface AuthenticationService
{

    Identity getCurrentIdentity();

    interface Identity
    {

        Subject getSubject();
    }
}
