-- Schema and seed of the shop database. T-SQL that runs on SQL Server and on the H2 stand-in
-- (MODE=MSSQLServer). Loaded once into a new, empty database (stubs/h2-server.sh does it for H2).
-- Money: sales.GrandTotal is the taxable total after line discounts, TotalTax the GST on it,
-- NetAmount the payable amount (GrandTotal + TotalTax + CessTotal - AddDiscount + Roundoff).
-- SalesDetails: SCGST/SSGST/SIGST are rates in %, SCGSTRs/SSGSTRs/SIGSTRs the amounts; Total is
-- SalesRate * Qty, before the line discount Disc.

create table State (StateId int not null primary key, SName varchar(50) not null, SCode varchar(5) not null);

create table company (CompanyId int not null primary key, ComName varchar(100) not null,
  Add1 varchar(100) not null default '', Add2 varchar(100) not null default '', Add3 varchar(100) not null default '',
  Pincode varchar(10) not null default '', Email varchar(100) not null default '', PhOff varchar(30) not null default '',
  Mobile varchar(30) not null default '', PhRes varchar(30) not null default '', Website varchar(100) not null default '',
  GSTIN varchar(20) not null default '', DLNo varchar(30) not null default '', CSTNo varchar(30) not null default '',
  FSSAINo varchar(30) not null default '', StateId int not null, Com_Type_Id int not null default 0);

create table bank (BankId int identity(1,1) not null primary key, CompanyId int not null, BankName varchar(100) not null,
  Branch varchar(100) not null default '', AcNo varchar(30) not null default '', IFSC varchar(20) not null default '',
  DefaultBnk int not null default 0);

create table FinYear (FinYearId int identity(1,1) not null primary key, CompanyId int not null, FromDate date not null, ToDate date not null);

create table Staff (StaffId int identity(1,1) not null primary key, StaffName varchar(100) not null,
  Address varchar(200) not null default '', Mobile varchar(30) not null default '', Designation varchar(50) not null default '');

create table Users (UserId int identity(1,1) not null primary key, UserName varchar(50) not null, Password varchar(50) not null,
  StaffId int not null default 0, CompanyId int not null default 1);

create table Privilege (PrivilegeId int identity(1,1) not null primary key, UserId int not null, MenuName varchar(50) not null,
  Allowed int not null default 1);

create table formtype (FormID int not null primary key, FormName varchar(50) not null);

create table Settings (id int identity(1,1) not null primary key, CompanyId int not null, FinYearID int not null default 1,
  FormType int not null, PrintServiceId int not null default 0, PrinterName varchar(200) not null default '',
  PageSize int not null default 1, Copies int not null default 1, Bank int not null default 0, Terms int not null default 0,
  Declaration int not null default 0, Logo int not null default 2, LogoPath varchar(200) not null default '',
  SmallLogo varchar(200) not null default '', Emblem int not null default 2, Tax int not null default 1,
  TaxAmt int not null default 1, GST int not null default 1, Vehicle int not null default 0, DirectPrint int not null default 0,
  PrintType int not null default 0, TermsAndCondition varchar(1000) not null default '', Branch int not null default 0);

create table Unit (UnitId int identity(1,1) not null primary key, UnitName varchar(20) not null);
create table Brand (BrandId int identity(1,1) not null primary key, B_Name varchar(50) not null);
create table Category (CategoryId int identity(1,1) not null primary key, C_Name varchar(50) not null);

create table Item (ItemId int identity(1,1) not null primary key, ItemName varchar(100) not null,
  Com_Code varchar(30) not null default '', S_U_Value int not null default 1, SalesUnit varchar(20) not null default '',
  BrandName int not null default 0, Category int not null default 0, P_Rate numeric(18,2) not null default 0,
  S_Rate numeric(18,2) not null default 0, MRP numeric(18,2) not null default 0, GST numeric(18,2) not null default 0,
  Cess numeric(18,2) not null default 0, Barcode varchar(50) not null default '', Qty numeric(18,3) not null default 0,
  Vehicle varchar(30) not null default '');

-- Batch rows of the supermarket screens; their SalesDetails/PurchaseDetails lines hold Item_MId.
create table Item_Medical (Item_MId int identity(1,1) not null primary key, ItemId int not null,
  BatchNo varchar(30) not null default '', Barcode varchar(50) not null default '', P_Rate numeric(18,2) not null default 0,
  S_Rate numeric(18,2) not null default 0, MRP numeric(18,2) not null default 0);

create table Customer (CustomerId int identity(1,1) not null primary key, CustomerName varchar(100) not null,
  Address1 varchar(100) not null default '', Address2 varchar(100) not null default '', PinCode varchar(10) not null default '',
  District varchar(50) not null default '', Mobile varchar(30) not null default '', telOffice varchar(30) not null default '',
  GSTIN varchar(20) not null default '', CSTNO varchar(30) not null default '', DLNo varchar(30) not null default '',
  State int not null default 0);

create table AccountHead (GroupId int identity(1,1) not null primary key, GroupName varchar(100) not null,
  GroupUnder int not null default 0);

create table Voucher (VoucherId int identity(1,1) not null primary key, VoucherNo int not null, VType varchar(10) not null,
  VDate date not null, AcHeadId int not null, V_Amt numeric(18,2) not null, Narration varchar(200) not null default '',
  CompanyId int not null, FinYearId int not null);

create table sales (SalesId int identity(1,1) not null primary key, BillNo int not null, SalesDate date not null,
  BillType varchar(20) not null default 'Cash', SalesType varchar(20) not null default '', FormType int not null,
  PartyID int not null default 0, PartyName varchar(100) not null default '', DeliveryId int not null default 0,
  GroupUnder int not null default 0, TotalMRP numeric(18,2) not null default 0, NetAmount numeric(18,2) not null default 0,
  Roundoff numeric(18,2) not null default 0, GrandTotal numeric(18,2) not null default 0,
  AddDiscount numeric(18,2) not null default 0, TotalExciseDuty numeric(18,2) not null default 0,
  TotalTax numeric(18,2) not null default 0, Freight numeric(18,2) not null default 0, P_And_F numeric(18,2) not null default 0,
  CancelFlag int not null default 0, CancelDate date, Cess numeric(18,2) not null default 0,
  Pre_bal numeric(18,2) not null default 0, VehicleNo varchar(30), DriverID int not null default 0,
  DriverName varchar(50) not null default '', DLNo varchar(30), EditFlag int not null default 0,
  PONo varchar(30) not null default '', CessTotal numeric(18,2) not null default 0,
  CurrentDate datetime not null default current_timestamp, FinYearId int not null, CompanyId int not null);

create table SalesDetails (SDId int identity(1,1) not null primary key, BillNo int not null, FormType int not null,
  CompanyId int not null, FinYearId int not null, slno int not null, Type varchar(20) not null default '',
  SalesCode varchar(30) not null default '', ItemId int not null, DUnit varchar(20) not null default '',
  DQty varchar(20) not null default '', DUnit1 varchar(20) not null default '', DQty1 varchar(20) not null default '',
  BatchNo varchar(30) not null default '', SalesUnit varchar(20) not null default '', UnitId int not null default 0,
  MRPRate numeric(18,2) not null default 0, SalesRate numeric(18,2) not null, Qty varchar(20) not null,
  Total numeric(18,2) not null, Disc numeric(18,2) not null default 0, DiscPer numeric(18,2) not null default 0,
  SCGST numeric(18,2) not null default 0, SSGST numeric(18,2) not null default 0, SIGST numeric(18,2) not null default 0,
  SCGSTRs numeric(18,2) not null default 0, SSGSTRs numeric(18,2) not null default 0, SIGSTRs numeric(18,2) not null default 0,
  Cess numeric(18,2) not null default 0, CessRs numeric(18,2) not null default 0, MFGCode varchar(30) not null default '');

create table Purchase (PurchaseId int identity(1,1) not null primary key, BillNo int not null, PurchaseDate date not null,
  InvoiceNo varchar(30) not null default '', FormType int not null, PartyID int not null default 0,
  PartyName varchar(100) not null default '', GrandTotal numeric(18,2) not null default 0,
  TotalTax numeric(18,2) not null default 0, CessTotal numeric(18,2) not null default 0,
  AddDiscount numeric(18,2) not null default 0, Roundoff numeric(18,2) not null default 0,
  NetAmount numeric(18,2) not null default 0, FinYearId int not null, CompanyId int not null);

create table PurchaseDetails (PDId int identity(1,1) not null primary key, BillNo int not null, FormType int not null,
  CompanyId int not null, FinYearId int not null, slno int not null, ItemId int not null,
  BatchNo varchar(30) not null default '', UnitId int not null default 0, MRPRate numeric(18,2) not null default 0,
  PRate numeric(18,2) not null, Qty varchar(20) not null, Total numeric(18,2) not null, Disc numeric(18,2) not null default 0,
  DiscPer numeric(18,2) not null default 0, PCGST numeric(18,2) not null default 0, PSGST numeric(18,2) not null default 0,
  PIGST numeric(18,2) not null default 0, PCGSTRs numeric(18,2) not null default 0, PSGSTRs numeric(18,2) not null default 0,
  PIGSTRs numeric(18,2) not null default 0, Cess numeric(18,2) not null default 0, CessRs numeric(18,2) not null default 0);

create table Manufacture (MfgId int identity(1,1) not null primary key, MfgNo int not null, MfgDate date not null,
  Narration varchar(200) not null default '', CompanyId int not null, FinYearId int not null);

-- Type 'IN' is the item produced, 'OUT' each raw item consumed.
create table ManufactureDetails (MDId int identity(1,1) not null primary key, MfgNo int not null, CompanyId int not null,
  FinYearId int not null, ItemId int not null, Type varchar(3) not null, Qty numeric(18,3) not null,
  Rate numeric(18,2) not null default 0);

create view v_payment as select VoucherId, VoucherNo, VDate, AcHeadId, V_Amt, Narration, CompanyId, FinYearId
  from Voucher where VType = 'Payment';

create view v_Receipt as select VoucherId, VoucherNo, VDate, AcHeadId, V_Amt, Narration, CompanyId, FinYearId
  from Voucher where VType = 'Receipt';

-- One row per stock movement. Sales-side lines of form types 1, 3, 4 go out and 2 (credit note)
-- comes back; purchase-side 11 comes in, 12 (debit note) and 14 (damage) go out; manufacture
-- moves both ways. Quotations, estimates and orders do not move stock. In a supermarket company
-- (Com_Type_Id 27) the lines hold Item_Medical ids, mapped back to the item here.
create view vw_stockview_all2 as
select case when c.Com_Type_Id = 27 then im.ItemId else sd.ItemId end as ItemId, s.SalesDate as TranDate,
  sd.FormType, sd.BillNo, sd.CompanyId, sd.FinYearId,
  cast(sd.SalesRate as float) as SalesRate,
  case when sd.FormType = 2 then 0 else cast(sd.Qty as float) end as SalesQty,
  case when sd.FormType = 2 then cast(sd.Qty as float) else 0 end as SalesRtrnQty,
  cast(sd.SSGSTRs as float) as SSGST, cast(sd.SCGSTRs as float) as SCGST,
  cast(0 as float) as PurchaseQty, cast(0 as float) as PurRtrnQty, cast(0 as float) as DamageQty,
  cast(0 as float) as MfgInQty, cast(0 as float) as MfgOutQty,
  cast(i.P_Rate as float) as P_Rate, cast(0 as float) as PSGST, cast(0 as float) as PCGST
from SalesDetails sd
  inner join sales s on s.BillNo = sd.BillNo and s.FormType = sd.FormType and s.CompanyId = sd.CompanyId and s.FinYearId = sd.FinYearId
  inner join company c on c.CompanyId = sd.CompanyId
  left join Item_Medical im on im.Item_MId = sd.ItemId
  inner join Item i on i.ItemId = case when c.Com_Type_Id = 27 then im.ItemId else sd.ItemId end
where sd.FormType in (1, 2, 3, 4)
union all
select case when c.Com_Type_Id = 27 then im.ItemId else pd.ItemId end, p.PurchaseDate,
  pd.FormType, pd.BillNo, pd.CompanyId, pd.FinYearId,
  cast(0 as float), cast(0 as float), cast(0 as float), cast(0 as float), cast(0 as float),
  case when pd.FormType = 11 then cast(pd.Qty as float) else 0 end,
  case when pd.FormType = 12 then cast(pd.Qty as float) else 0 end,
  case when pd.FormType = 14 then cast(pd.Qty as float) else 0 end,
  cast(0 as float), cast(0 as float),
  cast(pd.PRate as float), cast(pd.PSGSTRs as float), cast(pd.PCGSTRs as float)
from PurchaseDetails pd
  inner join Purchase p on p.BillNo = pd.BillNo and p.FormType = pd.FormType and p.CompanyId = pd.CompanyId and p.FinYearId = pd.FinYearId
  inner join company c on c.CompanyId = pd.CompanyId
  left join Item_Medical im on im.Item_MId = pd.ItemId
where pd.FormType in (11, 12, 14)
union all
select md.ItemId, m.MfgDate, 0, md.MfgNo, md.CompanyId, md.FinYearId,
  cast(0 as float), cast(0 as float), cast(0 as float), cast(0 as float), cast(0 as float),
  cast(0 as float), cast(0 as float), cast(0 as float),
  case when md.Type = 'IN' then cast(md.Qty as float) else 0 end,
  case when md.Type = 'OUT' then cast(md.Qty as float) else 0 end,
  cast(md.Rate as float), cast(0 as float), cast(0 as float)
from ManufactureDetails md
  inner join Manufacture m on m.MfgNo = md.MfgNo and m.CompanyId = md.CompanyId and m.FinYearId = md.FinYearId;

-- Seed: the standard single-company install.
insert into State (StateId, SName, SCode) values (1, 'Jammu and Kashmir', '01'), (2, 'Himachal Pradesh', '02'),
  (3, 'Punjab', '03'), (4, 'Chandigarh', '04'), (5, 'Uttarakhand', '05'), (6, 'Haryana', '06'), (7, 'Delhi', '07'),
  (8, 'Rajasthan', '08'), (9, 'Uttar Pradesh', '09'), (10, 'Bihar', '10'), (18, 'Assam', '18'), (19, 'West Bengal', '19'),
  (20, 'Jharkhand', '20'), (21, 'Odisha', '21'), (22, 'Chhattisgarh', '22'), (23, 'Madhya Pradesh', '23'),
  (24, 'Gujarat', '24'), (27, 'Maharashtra', '27'), (29, 'Karnataka', '29'), (30, 'Goa', '30'), (32, 'Kerala', '32'),
  (33, 'Tamil Nadu', '33'), (34, 'Puducherry', '34'), (36, 'Telangana', '36'), (37, 'Andhra Pradesh', '37');

insert into company (CompanyId, ComName, Add1, Add2, Pincode, Email, PhOff, Mobile, GSTIN, StateId, Com_Type_Id)
  values (1, 'ANAND STORES', 'Main Road', 'Thrissur', '680001', 'shop@example.com', '0487 2420000', '9400000000',
  '32AAAAA0000A1Z5', 32, 0);

insert into bank (CompanyId, BankName, Branch, AcNo, IFSC, DefaultBnk) values (1, 'Shop Bank', 'Thrissur', '00000000000', '', 1);

insert into FinYear (CompanyId, FromDate, ToDate) values (1, '2026-04-01', '2027-03-31');
insert into Users (UserName, Password, StaffId, CompanyId) values ('admin', 'admin', 0, 1);

insert into Unit (UnitName) values ('Nos'), ('Kg'), ('Gm'), ('Ltr'), ('Box'), ('Pcs');

insert into formtype (FormID, FormName) values (1, 'Sales'), (2, 'Credit Note'), (3, 'POS Sales'), (4, 'Service Bill'),
  (5, 'Quotation'), (6, 'Estimate Retail'), (7, 'Estimate WholeSale'), (8, 'Sales Order'), (11, 'Purchase'),
  (12, 'Debit Note'), (13, 'Purchase Order'), (14, 'Damage');

-- One print row per form type; each row selects its layout in CalmeTix.Inventory_Print_Bill_GST.
insert into Settings (CompanyId, FormType, PageSize, Logo, Emblem, Tax, TaxAmt, GST, PrintType) values
  (1, 1, 1, 2, 2, 1, 1, 1, 0), (1, 2, 1, 2, 2, 1, 1, 1, 0), (1, 3, 3, 2, 2, 1, 1, 1, 3), (1, 4, 1, 2, 2, 1, 1, 1, 0),
  (1, 5, 1, 2, 2, 2, 1, 2, 0), (1, 6, 1, 1, 1, 2, 1, 1, 0), (1, 7, 1, 1, 1, 2, 1, 2, 0), (1, 8, 1, 2, 2, 2, 1, 2, 0),
  (1, 11, 1, 2, 2, 1, 1, 1, 0), (1, 12, 1, 2, 2, 1, 1, 1, 0), (1, 13, 1, 2, 2, 1, 1, 1, 0), (1, 14, 1, 2, 2, 1, 1, 1, 0);

-- Account groups (GroupId 1..20 in this order); the Profit & Loss reads 11, 19 and 20.
insert into AccountHead (GroupName, GroupUnder) values ('Capital Account', 0), ('Current Assets', 0),
  ('Current Liabilities', 0), ('Fixed Assets', 0), ('Investments', 0), ('Loans (Liability)', 0), ('Bank Accounts', 2),
  ('Cash-in-Hand', 2), ('Sundry Debtors', 2), ('Sundry Creditors', 3), ('Direct Expenses', 0), ('Direct Incomes', 0),
  ('Duties and Taxes', 3), ('Purchase Accounts', 0), ('Sales Accounts', 0), ('Stock-in-Hand', 2), ('Deposits (Asset)', 2),
  ('Loans and Advances (Asset)', 2), ('Indirect Expenses', 0), ('Indirect Incomes', 0);
