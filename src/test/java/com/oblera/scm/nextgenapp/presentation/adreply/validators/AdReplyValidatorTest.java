/*
 * Checks which validation state the reply validator returns for each field of a reply to a seller:
 * the name, the email, the optional phone and the message body. Each field check takes a string
 * and returns a state. The states are compared with assertSame on their INSTANCE, so each state is
 * expected to be one shared object.
 */
package com.oblera.scm.nextgenapp.presentation.adreply.validators;

import static org.junit.Assert.assertSame;

import com.oblera.scm.nextgenapp.presentation.adreply.validators.AdReplyValidator.Companion.ValidationState;

import org.junit.Test;

/** The fields of a reply to the seller: which state each input gets. */
public class AdReplyValidatorTest {

    private final AdReplyValidator validator = new AdReplyValidator();

    @Test
    public void nameIsTrimmedAndChecked() {
        // Surrounding spaces and an accented letter still pass, while a name of spaces only counts
        // as empty rather than short.
        assertSame(ValidationState.OK.INSTANCE, validator.validateName("  Ana María "));
        assertSame(ValidationState.EMPTY.INSTANCE, validator.validateName("   "));
        assertSame(ValidationState.SHORT.INSTANCE, validator.validateName("a"));
        assertSame(ValidationState.INVALID.INSTANCE, validator.validateName("Ana <3"));
    }

    @Test
    public void emailMustHaveADomainWithADot() {
        assertSame(ValidationState.OK.INSTANCE, validator.validateEmail("ana@mail.cl"));
        assertSame(ValidationState.INVALID.INSTANCE, validator.validateEmail("ana@mail"));
        assertSame(ValidationState.EMPTY.INSTANCE, validator.validateEmail(""));
    }

    @Test
    public void phoneIsOptionalButMustBeValidWhenGiven() {
        // An empty phone passes because the field may be left blank, but any text given must still
        // be a valid phone.
        assertSame(ValidationState.OK.INSTANCE, validator.validatePhone(""));
        assertSame(ValidationState.INVALID.INSTANCE, validator.validatePhone("call me"));
    }

    @Test
    public void messageLengthIsBounded() {
        assertSame(ValidationState.OK.INSTANCE, validator.validateBody("Is it available?"));
        assertSame(ValidationState.SHORT.INSTANCE, validator.validateBody(" ok "));
        assertSame(ValidationState.EMPTY.INSTANCE, validator.validateBody("  "));
        // Filling a 2001-char array, whose chars all start as zero, and replacing each zero with
        // 'a' gives a body of 2001 letters, which must be too long.
        assertSame(ValidationState.LONG.INSTANCE, validator.validateBody(new String(new char[2001]).replace('\0', 'a')));
    }
}
