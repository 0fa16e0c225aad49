/*
 * Loads location data as an Observable of CountryModel from the location repository, with the
 * executors passed to the UseCase base class.
 */
package com.oblera.scm.nextgenapp.domain.usecase.location;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;

import io.reactivex.Observable;

public class GetLocationsUseCase extends UseCase<CountryModel, GetLocationsUseCase.Params>{
    private LocationRepository locationRepository;

    public GetLocationsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, LocationRepository locationRepository) {
        super(threadExecutor, postExecutionThread);
        this.locationRepository = locationRepository;
    }

    /**
     * Params has no fields and is ignored, so each execution makes the same getLocations call.
     */
    @Override
    public Observable<CountryModel> buildUseCaseObservable(Params params) {
        return locationRepository.getLocations();
    }

    public static class Params {

        private Params() {
        }

        /**
         * The private constructor makes empty() the only way to create Params; each call returns a
         * new instance.
         */
        public static Params empty() {
            return new Params();
        }
    }
}
