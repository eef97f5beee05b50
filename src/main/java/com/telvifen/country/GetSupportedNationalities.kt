/*
 * Builds the list of nationalities offered for selection, ordered for display in either the Arabic
 * or the English locale. A caller creates GetSupportedNationalities and invokes it like a
 * function, optionally passing a Locale. invoke builds two fixed lists of Country instances, a
 * short featured group and the rest, and sorts each one by the name that sorting picks for the
 * locale. It then concatenates them, so the featured group always comes before the others. No
 * state is kept between calls, so call order does not matter, and each call returns a newly built
 * list.
 */
package com.telvifen.country

import com.telvifen.country.model.Afghanistan
import com.telvifen.country.model.AlandIslands
import com.telvifen.country.model.Albania
import com.telvifen.country.model.Algeria
import com.telvifen.country.model.AmericanSamoa
import com.telvifen.country.model.Andorra
import com.telvifen.country.model.Angola
import com.telvifen.country.model.Anguilla
import com.telvifen.country.model.Antarctica
import com.telvifen.country.model.AntiguaandBarbuda
import com.telvifen.country.model.Argentina
import com.telvifen.country.model.Armenia
import com.telvifen.country.model.Aruba
import com.telvifen.country.model.Australia
import com.telvifen.country.model.Austria
import com.telvifen.country.model.Azerbaijan
import com.telvifen.country.model.Bahamas
import com.telvifen.country.model.Bahrain
import com.telvifen.country.model.Bangladesh
import com.telvifen.country.model.Barbados
import com.telvifen.country.model.Belarus
import com.telvifen.country.model.Belgium
import com.telvifen.country.model.Belize
import com.telvifen.country.model.Benin
import com.telvifen.country.model.Bermuda
import com.telvifen.country.model.Bhutan
import com.telvifen.country.model.BoliviaPlurinationalStateof
import com.telvifen.country.model.BonaireSintEustatiusandSaba
import com.telvifen.country.model.BosniaandHerzegovina
import com.telvifen.country.model.Botswana
import com.telvifen.country.model.BouvetIsland
import com.telvifen.country.model.Brazil
import com.telvifen.country.model.BritishIndianOceanTerritory
import com.telvifen.country.model.BruneiDarussalam
import com.telvifen.country.model.Bulgaria
import com.telvifen.country.model.BurkinaFaso
import com.telvifen.country.model.Burundi
import com.telvifen.country.model.CaboVerde
import com.telvifen.country.model.Cambodia
import com.telvifen.country.model.Cameroon
import com.telvifen.country.model.Canada
import com.telvifen.country.model.CaymanIslands
import com.telvifen.country.model.CentralAfricanRepublic
import com.telvifen.country.model.Chad
import com.telvifen.country.model.Chile
import com.telvifen.country.model.China
import com.telvifen.country.model.ChristmasIsland
import com.telvifen.country.model.CocosKeelingIslands
import com.telvifen.country.model.Colombia
import com.telvifen.country.model.Comoros
import com.telvifen.country.model.Congo
import com.telvifen.country.model.CongoDemocraticRepublicofthe
import com.telvifen.country.model.CookIslands
import com.telvifen.country.model.CostaRica
import com.telvifen.country.model.CotedIvoire
import com.telvifen.country.model.Country
import com.telvifen.country.model.Croatia
import com.telvifen.country.model.Cuba
import com.telvifen.country.model.Curacao
import com.telvifen.country.model.Cyprus
import com.telvifen.country.model.Czechia
import com.telvifen.country.model.Denmark
import com.telvifen.country.model.Djibouti
import com.telvifen.country.model.Dominica
import com.telvifen.country.model.DominicanRepublic
import com.telvifen.country.model.Ecuador
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.ElSalvador
import com.telvifen.country.model.EquatorialGuinea
import com.telvifen.country.model.Eritrea
import com.telvifen.country.model.Estonia
import com.telvifen.country.model.Eswatini
import com.telvifen.country.model.Ethiopia
import com.telvifen.country.model.FalklandIslandsMalvinas
import com.telvifen.country.model.FaroeIslands
import com.telvifen.country.model.Fiji
import com.telvifen.country.model.Finland
import com.telvifen.country.model.France
import com.telvifen.country.model.FrenchGuiana
import com.telvifen.country.model.FrenchPolynesia
import com.telvifen.country.model.FrenchSouthernTerritories
import com.telvifen.country.model.Gabon
import com.telvifen.country.model.Gambia
import com.telvifen.country.model.Georgia
import com.telvifen.country.model.Germany
import com.telvifen.country.model.Ghana
import com.telvifen.country.model.Gibraltar
import com.telvifen.country.model.Greece
import com.telvifen.country.model.Greenland
import com.telvifen.country.model.Grenada
import com.telvifen.country.model.Guadeloupe
import com.telvifen.country.model.Guam
import com.telvifen.country.model.Guatemala
import com.telvifen.country.model.Guernsey
import com.telvifen.country.model.Guinea
import com.telvifen.country.model.GuineaBissau
import com.telvifen.country.model.Guyana
import com.telvifen.country.model.Haiti
import com.telvifen.country.model.HeardIslandandMcDonaldIslands
import com.telvifen.country.model.HolySee
import com.telvifen.country.model.Honduras
import com.telvifen.country.model.HongKong
import com.telvifen.country.model.Hungary
import com.telvifen.country.model.Iceland
import com.telvifen.country.model.India
import com.telvifen.country.model.Indonesia
import com.telvifen.country.model.IranIslamicRepublicof
import com.telvifen.country.model.Iraq
import com.telvifen.country.model.Ireland
import com.telvifen.country.model.IsleofMan
import com.telvifen.country.model.Israel
import com.telvifen.country.model.Italy
import com.telvifen.country.model.Jamaica
import com.telvifen.country.model.Japan
import com.telvifen.country.model.Jersey
import com.telvifen.country.model.Jordan
import com.telvifen.country.model.KSA
import com.telvifen.country.model.Kazakhstan
import com.telvifen.country.model.Kenya
import com.telvifen.country.model.Kiribati
import com.telvifen.country.model.KoreaDemocraticPeoplesRepublicof
import com.telvifen.country.model.KoreaRepublicof
import com.telvifen.country.model.Kuwait
import com.telvifen.country.model.Kyrgyzstan
import com.telvifen.country.model.LaoPeoplesDemocraticRepublic
import com.telvifen.country.model.Latvia
import com.telvifen.country.model.Lebanon
import com.telvifen.country.model.Lesotho
import com.telvifen.country.model.Liberia
import com.telvifen.country.model.Libya
import com.telvifen.country.model.Liechtenstein
import com.telvifen.country.model.Lithuania
import com.telvifen.country.model.Luxembourg
import com.telvifen.country.model.Macao
import com.telvifen.country.model.Madagascar
import com.telvifen.country.model.Malawi
import com.telvifen.country.model.Malaysia
import com.telvifen.country.model.Maldives
import com.telvifen.country.model.Mali
import com.telvifen.country.model.Malta
import com.telvifen.country.model.MarshallIslands
import com.telvifen.country.model.Martinique
import com.telvifen.country.model.Mauritania
import com.telvifen.country.model.Mauritius
import com.telvifen.country.model.Mayotte
import com.telvifen.country.model.Mexico
import com.telvifen.country.model.MicronesiaFederatedStatesof
import com.telvifen.country.model.MoldovaRepublicof
import com.telvifen.country.model.Monaco
import com.telvifen.country.model.Mongolia
import com.telvifen.country.model.Montenegro
import com.telvifen.country.model.Montserrat
import com.telvifen.country.model.Morocco
import com.telvifen.country.model.Mozambique
import com.telvifen.country.model.Myanmar
import com.telvifen.country.model.Namibia
import com.telvifen.country.model.Nauru
import com.telvifen.country.model.Nepal
import com.telvifen.country.model.Netherlands
import com.telvifen.country.model.NewCaledonia
import com.telvifen.country.model.NewZealand
import com.telvifen.country.model.Nicaragua
import com.telvifen.country.model.Niger
import com.telvifen.country.model.Nigeria
import com.telvifen.country.model.Niue
import com.telvifen.country.model.NorfolkIsland
import com.telvifen.country.model.NorthMacedonia
import com.telvifen.country.model.NorthernMarianaIslands
import com.telvifen.country.model.Norway
import com.telvifen.country.model.Oman
import com.telvifen.country.model.Pakistan
import com.telvifen.country.model.Palau
import com.telvifen.country.model.PalestineStateof
import com.telvifen.country.model.Panama
import com.telvifen.country.model.PapuaNewGuinea
import com.telvifen.country.model.Paraguay
import com.telvifen.country.model.Peru
import com.telvifen.country.model.Philippines
import com.telvifen.country.model.Pitcairn
import com.telvifen.country.model.Poland
import com.telvifen.country.model.Portugal
import com.telvifen.country.model.PuertoRico
import com.telvifen.country.model.Qatar
import com.telvifen.country.model.Reunion
import com.telvifen.country.model.Romania
import com.telvifen.country.model.RussianFederation
import com.telvifen.country.model.Rwanda
import com.telvifen.country.model.SaintBarthelemy
import com.telvifen.country.model.SaintHelenaAscensionandTristandaCunha
import com.telvifen.country.model.SaintKittsandNevis
import com.telvifen.country.model.SaintLucia
import com.telvifen.country.model.SaintMartinFrenchpart
import com.telvifen.country.model.SaintPierreandMiquelon
import com.telvifen.country.model.SaintVincentandtheGrenadines
import com.telvifen.country.model.Samoa
import com.telvifen.country.model.SanMarino
import com.telvifen.country.model.SaoTomeandPrincipe
import com.telvifen.country.model.Senegal
import com.telvifen.country.model.Serbia
import com.telvifen.country.model.Seychelles
import com.telvifen.country.model.SierraLeone
import com.telvifen.country.model.Singapore
import com.telvifen.country.model.SintMaartenDutchpart
import com.telvifen.country.model.Slovakia
import com.telvifen.country.model.Slovenia
import com.telvifen.country.model.SolomonIslands
import com.telvifen.country.model.Somalia
import com.telvifen.country.model.SouthAfrica
import com.telvifen.country.model.SouthGeorgiaandtheSouthSandwichIslands
import com.telvifen.country.model.SouthSudan
import com.telvifen.country.model.Spain
import com.telvifen.country.model.SriLanka
import com.telvifen.country.model.Sudan
import com.telvifen.country.model.Suriname
import com.telvifen.country.model.SvalbardandJanMayen
import com.telvifen.country.model.Sweden
import com.telvifen.country.model.Switzerland
import com.telvifen.country.model.SyrianArabRepublic
import com.telvifen.country.model.TaiwanProvinceofChina
import com.telvifen.country.model.Tajikistan
import com.telvifen.country.model.TanzaniaUnitedRepublicof
import com.telvifen.country.model.Thailand
import com.telvifen.country.model.TimorLeste
import com.telvifen.country.model.Togo
import com.telvifen.country.model.Tokelau
import com.telvifen.country.model.Tonga
import com.telvifen.country.model.TrinidadandTobago
import com.telvifen.country.model.Tunisia
import com.telvifen.country.model.Turkey
import com.telvifen.country.model.Turkmenistan
import com.telvifen.country.model.TurksandCaicosIslands
import com.telvifen.country.model.Tuvalu
import com.telvifen.country.model.UAE
import com.telvifen.country.model.Uganda
import com.telvifen.country.model.Ukraine
import com.telvifen.country.model.UnitedKingdomofGreatBritainandNorthernIreland
import com.telvifen.country.model.UnitedStatesMinorOutlyingIslands
import com.telvifen.country.model.UnitedStatesofAmerica
import com.telvifen.country.model.Uruguay
import com.telvifen.country.model.Uzbekistan
import com.telvifen.country.model.Vanuatu
import com.telvifen.country.model.VenezuelaBolivarianRepublicof
import com.telvifen.country.model.VietNam
import com.telvifen.country.model.VirginIslandsBritish
import com.telvifen.country.model.VirginIslandsUS
import com.telvifen.country.model.WallisandFutuna
import com.telvifen.country.model.Yemen
import com.telvifen.country.model.Zambia
import com.telvifen.country.model.Zimbabwe
import com.telvifen.locale.Arabic
import com.telvifen.locale.English
import com.telvifen.locale.Locale

/**
 * Holds no fields, and its only public entry point is the invoke operator, so an instance is
 * called directly, as in instance(someLocale), or instance() for the English default. Because
 * nothing is cached, reusing one instance gives the same results as creating a new one per call.
 * Each call pays again for building every country object and sorting both lists, a cost that grows
 * with the length of the list written in invoke.
 */
class GetSupportedNationalities {
    /**
     * Chooses the sort key for one country: its arabicName under Arabic and its englishName under
     * English. The when is used as an expression, so Kotlin requires its branches to cover every
     * possible Locale. Adding another Locale subtype stops this from compiling until a branch for
     * it is added here. sortedBy wraps the selector in a comparator that evaluates it on each
     * comparison rather than once per element, so this should stay a cheap property read.
     */
    private fun sorting(it: Country, locale: Locale) = when (locale) {
        is Arabic -> it.arabicName
        is English -> it.englishName
    }
    /**
     * Returns the featured countries first and then all the others, each group ordered by the
     * locale's name, and defaults to English when no argument is given. sortedBy compares keys by
     * their natural order, which for strings is a comparison of UTF-16 code units, not
     * language-aware collation. It is also stable, so two countries with equal keys keep the order
     * they have in the source lists. For example, featured keys Z and Y with remaining keys C and
     * A give Y, Z, A, C, because the two sorted groups are joined with plus rather than sorted
     * together.
     */
    operator fun invoke(locale: Locale = English): List<Country> {
        // The featured group is UAE, Egypt and KSA, and none of the three appears again in all,
        // which keeps them from showing up twice in the result. Moving a country from all into
        // this list without removing it there would duplicate it. Order within this block depends
        // only on the locale's names, not on the order written here, so the block may come out
        // differently in Arabic than in English.
        val most = listOf(
            UAE(),
            Egypt(),
            KSA()
        )
        // Every remaining supported country or territory, with one fresh instance each. Entries
        // here are not in strict alphabetical order; for example, NorthMacedonia follows Macao,
        // CaboVerde follows Canada, Morocco precedes MoldovaRepublicof, and Eswatini follows
        // SvalbardandJanMayen. This has no effect on the result, because the list is fully
        // re-sorted by the locale's name before it is returned. A new country needs only its model
        // import and one line anywhere in this list, and removing a line drops that country from
        // the result in every locale.
        val all = listOf(
            Afghanistan(),
            AlandIslands(),
            Albania(),
            Algeria(),
            AmericanSamoa(),
            Andorra(),
            Angola(),
            Anguilla(),
            Antarctica(),
            AntiguaandBarbuda(),
            Argentina(),
            Armenia(),
            Aruba(),
            Australia(),
            Austria(),
            Azerbaijan(),
            Bahamas(),
            Bahrain(),
            Bangladesh(),
            Barbados(),
            Belarus(),
            Belgium(),
            Belize(),
            Benin(),
            Bermuda(),
            Bhutan(),
            BoliviaPlurinationalStateof(),
            BonaireSintEustatiusandSaba(),
            BosniaandHerzegovina(),
            Botswana(),
            BouvetIsland(),
            Brazil(),
            BritishIndianOceanTerritory(),
            BruneiDarussalam(),
            Bulgaria(),
            BurkinaFaso(),
            Burundi(),
            Cambodia(),
            Cameroon(),
            Canada(),
            CaboVerde(),
            CaymanIslands(),
            CentralAfricanRepublic(),
            Chad(),
            Chile(),
            China(),
            ChristmasIsland(),
            CocosKeelingIslands(),
            Colombia(),
            Comoros(),
            Congo(),
            CongoDemocraticRepublicofthe(),
            CookIslands(),
            CostaRica(),
            CotedIvoire(),
            Croatia(),
            Cuba(),
            Curacao(),
            Cyprus(),
            Czechia(),
            Denmark(),
            Djibouti(),
            Dominica(),
            DominicanRepublic(),
            Ecuador(),
            ElSalvador(),
            EquatorialGuinea(),
            Eritrea(),
            Estonia(),
            Ethiopia(),
            FalklandIslandsMalvinas(),
            FaroeIslands(),
            Fiji(),
            Finland(),
            France(),
            FrenchGuiana(),
            FrenchPolynesia(),
            FrenchSouthernTerritories(),
            Gabon(),
            Gambia(),
            Georgia(),
            Germany(),
            Ghana(),
            Gibraltar(),
            Greece(),
            Greenland(),
            Grenada(),
            Guadeloupe(),
            Guam(),
            Guatemala(),
            Guernsey(),
            Guinea(),
            GuineaBissau(),
            Guyana(),
            Haiti(),
            HeardIslandandMcDonaldIslands(),
            HolySee(),
            Honduras(),
            HongKong(),
            Hungary(),
            Iceland(),
            India(),
            Indonesia(),
            IranIslamicRepublicof(),
            Iraq(),
            Ireland(),
            IsleofMan(),
            Israel(),
            Italy(),
            Jamaica(),
            Japan(),
            Jersey(),
            Jordan(),
            Kazakhstan(),
            Kenya(),
            Kiribati(),
            KoreaDemocraticPeoplesRepublicof(),
            KoreaRepublicof(),
            Kuwait(),
            Kyrgyzstan(),
            LaoPeoplesDemocraticRepublic(),
            Latvia(),
            Lebanon(),
            Lesotho(),
            Liberia(),
            Libya(),
            Liechtenstein(),
            Lithuania(),
            Luxembourg(),
            Macao(),
            NorthMacedonia(),
            Madagascar(),
            Malawi(),
            Malaysia(),
            Maldives(),
            Mali(),
            Malta(),
            MarshallIslands(),
            Martinique(),
            Mauritania(),
            Mauritius(),
            Mayotte(),
            Mexico(),
            MicronesiaFederatedStatesof(),
            Morocco(),
            MoldovaRepublicof(),
            Monaco(),
            Mongolia(),
            Montenegro(),
            Montserrat(),
            Mozambique(),
            Myanmar(),
            Namibia(),
            Nauru(),
            Nepal(),
            Netherlands(),
            NewCaledonia(),
            NewZealand(),
            Nicaragua(),
            Niger(),
            Nigeria(),
            Niue(),
            NorfolkIsland(),
            NorthernMarianaIslands(),
            Norway(),
            Oman(),
            Pakistan(),
            Palau(),
            PalestineStateof(),
            Panama(),
            PapuaNewGuinea(),
            Paraguay(),
            Peru(),
            Philippines(),
            Pitcairn(),
            Poland(),
            Portugal(),
            PuertoRico(),
            Qatar(),
            Reunion(),
            Romania(),
            RussianFederation(),
            Rwanda(),
            SaintBarthelemy(),
            SaintHelenaAscensionandTristandaCunha(),
            SaintKittsandNevis(),
            SaintLucia(),
            SaintMartinFrenchpart(),
            SaintPierreandMiquelon(),
            SaintVincentandtheGrenadines(),
            Samoa(),
            SanMarino(),
            SaoTomeandPrincipe(),
            Senegal(),
            Serbia(),
            Seychelles(),
            SierraLeone(),
            Singapore(),
            SintMaartenDutchpart(),
            Slovakia(),
            Slovenia(),
            SolomonIslands(),
            Somalia(),
            SouthAfrica(),
            SouthGeorgiaandtheSouthSandwichIslands(),
            SouthSudan(),
            Spain(),
            SriLanka(),
            Sudan(),
            Suriname(),
            SvalbardandJanMayen(),
            Eswatini(),
            Sweden(),
            Switzerland(),
            SyrianArabRepublic(),
            TaiwanProvinceofChina(),
            Tajikistan(),
            TanzaniaUnitedRepublicof(),
            Thailand(),
            TimorLeste(),
            Togo(),
            Tokelau(),
            Tonga(),
            TrinidadandTobago(),
            Tunisia(),
            Turkey(),
            Turkmenistan(),
            TurksandCaicosIslands(),
            Tuvalu(),
            Uganda(),
            Ukraine(),
            UnitedKingdomofGreatBritainandNorthernIreland(),
            UnitedStatesofAmerica(),
            UnitedStatesMinorOutlyingIslands(),
            Uruguay(),
            Uzbekistan(),
            Vanuatu(),
            VenezuelaBolivarianRepublicof(),
            VietNam(),
            VirginIslandsBritish(),
            VirginIslandsUS(),
            WallisandFutuna(),
            Yemen(),
            Zambia(),
            Zimbabwe()
        )
        // The featured nationalities come first; each group is sorted by its name in the given locale.
        return most.sortedBy { sorting(it, locale) } + all.sortedBy { sorting(it, locale) }
    }
}
