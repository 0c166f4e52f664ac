/*
 * Builds a fixed, in-memory list of country entries for callers that need country choices without
 * querying storage. Each entry pairs a display name with a numeric database id. GetList creates a
 * new ArrayList and new entry objects on every call, so a caller can change its copy without
 * affecting later calls. Entries keep the order they are written in, not id order, and the list
 * ends with a "Global" entry whose id is 0.
 */
package com.bellarel.status.RnDb.RnTabel;

import com.bellarel.status.RnDb.RnEnt.RsXtraCountryCurencyClass;

import java.util.ArrayList;

/**
 * Has no fields or state, so the single static method is the whole table.
 */
public class RdbCountryTable {

    /**
     * Returns 28 entries in the order below. Position and id are unrelated: for example, India is
     * at index 0 with id 99. Anything that looks an entry up by id must search the list, because
     * the id cannot be used as an index.
     */
    public static ArrayList<RsXtraCountryCurencyClass> GetList(){
        ArrayList<RsXtraCountryCurencyClass> l = new ArrayList<>();
        {//India
            // Each brace block scopes its own variable c, so the same name can be reused. A new
            // object is needed in every block because the list stores references. Reusing one
            // object would make every entry carry the values written last.
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            // Only the name and the id are assigned here, and the field name CountruName is used
            // as it stands. Any other fields of the entry are left untouched.
            c.CountruName="India";
            // The ids are neither ascending nor contiguous. The gaps between them carry no meaning
            // in this code.
            c.CountryDbId=99;
            l.add(c);
        }
        {//Canada
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Canada";
            c.CountryDbId=2;
            l.add(c);
        }
        {//Australia
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Australia";
            c.CountryDbId=15;
            l.add(c);
        }
        {//Germany
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Germany";
            c.CountryDbId=81;
            l.add(c);
        }
        {//Spain
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Spain";
            c.CountryDbId=199;
            l.add(c);
        }
        {//Mexico
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Mexico";
            c.CountryDbId=140;
            l.add(c);
        }
        {//France
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="France";
            c.CountryDbId=73;
            l.add(c);
        }
        {//Italy
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Italy";
            c.CountryDbId=105;
            l.add(c);
        }
        {//Netherlands
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Netherlands";
            c.CountryDbId=153;
            l.add(c);
        }
        {//Poland
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Poland";
            c.CountryDbId=173;
            l.add(c);
        }
        {//Portugal
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Portugal";
            c.CountryDbId=174;
            l.add(c);
        }
        {//Brazil
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Brazil";
            c.CountryDbId=32;
            l.add(c);
        }
        {//Russia
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Russia";
            c.CountryDbId=179;
            l.add(c);
        }
        {//Turkey
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Turkey";
            c.CountryDbId=219;
            l.add(c);
        }
        {//Saudi_Arabia
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            // The stored name uses a space, although the block label uses an underscore. Any
            // comparison by name must use the spaced form.
            c.CountruName="Saudi Arabia";
            c.CountryDbId=189;
            l.add(c);
        }
        {//Greece
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Greece";
            c.CountryDbId=84;
            l.add(c);
        }
        {//Sweden
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Sweden";
            c.CountryDbId=207;
            l.add(c);
        }
        {//Finland
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Finland";
            c.CountryDbId=72;
            l.add(c);
        }
        {//Israel
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Israel";
            c.CountryDbId=104;
            l.add(c);
        }
        {//Japan
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Japan";
            c.CountryDbId=108;
            l.add(c);
        }
        {//Korea South
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Korea South";
            c.CountryDbId=114;
            l.add(c);
        }
        {//China
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="China";
            c.CountryDbId=45;
            l.add(c);
        }
        {//Hong Kong
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Hong Kong";
            c.CountryDbId=96;
            l.add(c);
        }
        {//Indonesia
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Indonesia";
            c.CountryDbId=100;
            l.add(c);
        }
        {//Montserrat
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Montserrat";
            c.CountryDbId=146;
            l.add(c);
          }
        {//England
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="England";
            c.CountryDbId=226;
            l.add(c);
         }
        {//United_States
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="United States";
            // United States has the lowest positive id, but it sits at index 26. A caller that
            // defaults to the first list element gets India, not this entry.
            c.CountryDbId=1;
            l.add(c);
         }
        {//Global
            RsXtraCountryCurencyClass c=new RsXtraCountryCurencyClass();
            c.CountruName="Global";
            // Global has id 0, the smallest value in the list, and is added last at index 27.
            c.CountryDbId=0;
            l.add(c);
        }

        return l;
    }
}
