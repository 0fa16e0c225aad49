/*
 * Serves filter data and car-brand filter data to the domain layer by asking a factory for one
 * source per call, reading from it and turning the entity into a domain model. Each factory picks
 * a network source when its cache is expired or empty, and the cache source otherwise. Results
 * that came from the network are written back through the factory's cache source before mapping.
 * The two flows are independent, each with its own factory, cache and mapper.
 */
package com.oblera.scm.nextgenapp.data.repository.filters;

import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersCarBrandResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.NewFilterResponseMainEntity;
import com.oblera.scm.nextgenapp.data.mapper.filters.FilterCarbrandResponseMapper;
import com.oblera.scm.nextgenapp.data.mapper.filters.FiltersMapper;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersCarbrandDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.FiltersDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.filters.datasource.net.RetrofitFiltersDataSource;
import com.oblera.scm.nextgenapp.domain.model.FiltersCarbrandModel;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;

import io.reactivex.Observable;

public class FiltersDataRepository implements NewFiltersRepository {

    private FiltersCarbrandDataSourceFactory filtersCarbrandDataSourceFactory;
    private FiltersDataSourceFactory filtersDataSourceFactory;
    private FiltersMapper filtersMapper;
    private FilterCarbrandResponseMapper filterCarbrandResponseMapper;

    public FiltersDataRepository(FiltersDataSourceFactory filtersDataSourceFactory,
        FiltersCarbrandDataSourceFactory filtersCarbrandDataSourceFactory,
        FiltersMapper filtersMapper,
        FilterCarbrandResponseMapper filterCarbrandResponseMapper) {
        this.filtersCarbrandDataSourceFactory = filtersCarbrandDataSourceFactory;
        this.filtersDataSourceFactory = filtersDataSourceFactory;
        this.filtersMapper = filtersMapper;
        this.filterCarbrandResponseMapper = filterCarbrandResponseMapper;
    }

    @Override public Observable<FiltersModel> getFilters() {
        // The factory runs here, when getFilters() is called and not at subscription, because the
        // argument to Observable.just is evaluated eagerly. That choice may also clear an expired
        // cache as a side effect.
        return Observable.just(filtersDataSourceFactory.provideDataSource())
            .flatMap(dataSource -> dataSource.getFilters()
            .map(newFilterResponseEntity -> {
                // The source picked for this call is kept until emission. The result is saved only when
                // that source is the Retrofit one, so data read from the cache is not rewritten
                // and its timestamp stays as it was.
                if (dataSource instanceof RetrofitFiltersDataSource) {
                    // Saving happens before mapping, so if reverseMap throws, the entity is
                    // already stored.
                    saveFilters(newFilterResponseEntity);
                }
                return filtersMapper.reverseMap(newFilterResponseEntity);
            }));
    }

    @Override public Observable<FiltersCarbrandModel> getFiltersCarBrand(String body) {
        // The body reaches only the network source; the cache source ignores it and returns
        // whatever car-brand entity was last saved, whichever body was used to fetch it.
        return Observable.just(filtersCarbrandDataSourceFactory.provideDataSource())
            .flatMap(dataSource -> dataSource.getCarBrandFilters(body)
            .map(filtersCarBrandResponseEntity -> {
                if (dataSource instanceof RetrofitFiltersDataSource) {
                    saveCarBrandFilters(filtersCarBrandResponseEntity);
                }
                // A fresh model is built, and only the values taken from the mapper's result are
                // copied into it.
                FiltersCarbrandModel filtersCarbrandModel = new FiltersCarbrandModel();
                filtersCarbrandModel.setValues(filterCarbrandResponseMapper.map(filtersCarBrandResponseEntity).getFiltersCarbrandModel());
                return filtersCarbrandModel;
            }));
    }

    @Override public void saveFilters(NewFilterResponseMainEntity filterMainResponseEntity) {
        filtersDataSourceFactory.provideCacheDataSource().saveFilters(filterMainResponseEntity);
    }

    @Override public void saveCarBrandFilters(FiltersCarBrandResponseEntity filtersCarBrandResponseEntity) {
        filtersCarbrandDataSourceFactory.provideCacheDataSource().saveCarbrandFilters(filtersCarBrandResponseEntity);
    }
}
