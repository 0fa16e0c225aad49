/*
 * Holds the four ad-insert data sources given at construction and returns those same instances
 * from its provide methods. It creates nothing itself, so every caller shares whatever objects
 * were injected.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource;

public class AdInsertDataSourceFactory {

    private final ImageDataSource imageDataSource;
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private final CarAppraisalDataSource carAppraisalDataSource;

    /**
     * No argument is checked. A null passed here is handed back unchanged by the matching provide
     * method.
     */
    public AdInsertDataSourceFactory(ImageDataSource imageDataSource,
                                     RemoteDataSource remoteDataSource,
                                     LocalDataSource localDataSource,
                                     CarAppraisalDataSource carAppraisalDataSource){
        this.imageDataSource = imageDataSource;
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.carAppraisalDataSource = carAppraisalDataSource;
    }

    public ImageDataSource provideApiImageDataSource() {
        return this.imageDataSource;
    }

    public RemoteDataSource provideApiAdDataSource() {
        return this.remoteDataSource;
    }

    public LocalDataSource provideLocalAdDataSource(){
        return this.localDataSource;
    }

    public CarAppraisalDataSource provideCarAppraisalDataSource() {
        return this.carAppraisalDataSource;
    }
}
