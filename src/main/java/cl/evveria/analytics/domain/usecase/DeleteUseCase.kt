/*
 * Declares a delete use case class that is built from an AnalyticsDao.
 */
package cl.evveria.analytics.domain.usecase

import cl.evveria.analytics.domain.datasource.AnalyticsDao

class DeleteUseCase(dao: AnalyticsDao)
