/*
 * Supplies the ContactMessagesUseCase, the top of the contact-messages chain that starts at the
 * ApiService.
 */
package app.inject;

import api.service.ContactMessagesRepository;
import usecases.ContactMessagesUseCase;

public abstract class ContactMessagesUseCaseProvider implements dagger.internal.Factory {
    /**
     * contactMessagesRepository goes to provideContactMessagesUseCase, and the result is cast to
     * ContactMessagesUseCase.
     */
    public static ContactMessagesUseCase provideContactMessagesUseCase(ContactMessagesRepository contactMessagesRepository) {
        // checkNotNullFromProvides throws NullPointerException when the UseCaseModule singleton
        // returns null.
        return (ContactMessagesUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideContactMessagesUseCase(contactMessagesRepository));
    }
}
