/*
 * Creates the account Room database for the graph by handing an Android Context to the session
 * module. Each get() fetches the Context and calls the module method again. Reusing a single
 * database depends on the scoping applied around this factory.
 */
package cl.evveria.user.session.di;

import android.content.Context;

import cl.evveria.user.account.data.datasource.local.AccountRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideAccountDatabaseFactory implements Factory<AccountRoomDatabase> {
  private final SessionModule module;

  /**
   * The Context is fetched on each get(); this class does not choose which Context is bound.
   */
  private final Provider<Context> contextProvider;

  public SessionModule_ProvideAccountDatabaseFactory(SessionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountRoomDatabase get() {
    return provideAccountDatabase(module, contextProvider.get());
  }

  public static SessionModule_ProvideAccountDatabaseFactory create(SessionModule module,
      Provider<Context> contextProvider) {
    return new SessionModule_ProvideAccountDatabaseFactory(module, contextProvider);
  }

  public static AccountRoomDatabase provideAccountDatabase(SessionModule instance,
      Context context) {
    // A null database from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideAccountDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
